// Stand-in for com.mapbox.mapboxsdk.geometry.LatLng (Mapbox Maps SDK 5.x, not usable here): a
// latitude/longitude pair.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
