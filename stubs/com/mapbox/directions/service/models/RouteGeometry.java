// Stand-in for the geometry of com.mapbox.directions.service.models.DirectionsRoute (Mapbox Android
// Directions 1.x, not served): a GeoJSON LineString read by Jackson, whose [longitude, latitude]
// coordinates become the route's waypoints.
package com.mapbox.directions.service.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RouteGeometry {

    private final List<Waypoint> waypoints = new ArrayList<>();

    @JsonProperty("coordinates")
    void setCoordinates(List<double[]> coordinates) {
        waypoints.clear();
        for (double[] coordinate : coordinates) {
            waypoints.add(new Waypoint(coordinate[0], coordinate[1]));
        }
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }
}
