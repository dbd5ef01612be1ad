// Stand-in for com.mapbox.mapboxsdk.annotations.Marker (Mapbox Maps SDK 5.x, not usable here): a
// position on a MapboxMap; nothing is drawn, so its icon is not kept.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {

    private LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
