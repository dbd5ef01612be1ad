// Stand-in for com.mapbox.mapboxsdk.annotations.MarkerView (Mapbox Maps SDK 5.x, not usable here): a
// marker drawn as a view; here kept like any other marker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerView extends Marker {

    MarkerView(LatLng position) {
        super(position);
    }
}
