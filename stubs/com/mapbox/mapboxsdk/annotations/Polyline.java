// Stand-in for com.mapbox.mapboxsdk.annotations.Polyline (Mapbox Maps SDK 5.x, not usable here): a
// line through points on a MapboxMap.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;

    Polyline(List<LatLng> points, int color, float width) {
        this.points = points;
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
