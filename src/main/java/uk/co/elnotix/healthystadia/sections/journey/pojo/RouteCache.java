/*
 * Holds one route result with the transport type it was fetched for and the time it was created,
 * so callers can reuse the route until it goes stale.
 */
package uk.co.elnotix.healthystadia.sections.journey.pojo;

import com.mapbox.directions.service.models.DirectionsRoute;

import uk.co.elnotix.healthystadia.application.enums.TransportType;

public class RouteCache {

    /**
     * A cached route stays usable for 20000 ms, that is 20 seconds, after construction.
     */
    private static final long ROUTE_CACHE_DURATION_MILLIS = 20000;

    private final long timestamp;
    private final TransportType transportType;
    private final DirectionsRoute directionsRoute;

    public RouteCache(TransportType transportType, DirectionsRoute directionsRoute) {
        this.timestamp = System.currentTimeMillis();
        this.transportType = transportType;
        this.directionsRoute = directionsRoute;
    }

    public DirectionsRoute getCachedRoute() {
        return directionsRoute;
    }

    public boolean hasExpired() {
        // Uses a strict less-than. For a route created at t=1000 the expiry is 21000, so it is
        // still valid at 21000 and has expired at 21001.
        return (getExpiryTimestamp() < System.currentTimeMillis());
    }

    public boolean isOfType(TransportType transportType) {
        return transportType == this.transportType;
    }

    private long getExpiryTimestamp() {
        return timestamp + ROUTE_CACHE_DURATION_MILLIS;
    }

}
