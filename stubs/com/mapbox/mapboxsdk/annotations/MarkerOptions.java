// Stand-in for com.mapbox.mapboxsdk.annotations.MarkerOptions (Mapbox Maps SDK 5.x, not usable here):
// describes a Marker for MapboxMap.addMarker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        return this;
    }

    public Marker getMarker() {
        return new Marker(position);
    }
}
