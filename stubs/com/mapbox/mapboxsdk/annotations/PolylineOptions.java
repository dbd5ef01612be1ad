// Stand-in for com.mapbox.mapboxsdk.annotations.PolylineOptions (Mapbox Maps SDK 5.x, not usable
// here): describes a Polyline for MapboxMap.addPolyline.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng... latLngs) {
        points.addAll(Arrays.asList(latLngs));
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public Polyline getPolyline() {
        return new Polyline(new ArrayList<>(points));
    }
}
