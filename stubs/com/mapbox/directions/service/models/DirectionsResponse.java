// Stand-in for com.mapbox.directions.service.models.DirectionsResponse (Mapbox Android Directions
// 1.x, not served): the answer of the directions service, read by Jackson.
package com.mapbox.directions.service.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DirectionsResponse {

    @JsonProperty("routes")
    private List<DirectionsRoute> routes;

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }
}
