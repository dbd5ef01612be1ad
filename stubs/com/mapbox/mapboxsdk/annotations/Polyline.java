// Stand-in for com.mapbox.mapboxsdk.annotations.Polyline (Mapbox Maps SDK 5.x, not usable here): a
// line through points on a MapboxMap.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Polyline {

    private final List<LatLng> points;
    Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
