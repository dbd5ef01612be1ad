// Stand-in for com.mapbox.directions.service.models.Waypoint (Mapbox Android Directions 1.x, not
// served): a point of a route, longitude first.
package com.mapbox.directions.service.models;

public class Waypoint {

    private final double longitude;
    private final double latitude;

    public Waypoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
