// Stand-in for com.mapbox.directions.service.models.DirectionsRoute (Mapbox Android Directions 1.x,
// not served): one route of a directions answer, read by Jackson; distance in metres.
package com.mapbox.directions.service.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DirectionsRoute {

    @JsonProperty("distance")
    private int distance;

    @JsonProperty("geometry")
    private RouteGeometry geometry;

    public int getDistance() {
        return distance;
    }

    public RouteGeometry getGeometry() {
        return geometry;
    }
}
