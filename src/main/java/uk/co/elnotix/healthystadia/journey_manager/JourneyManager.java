/*
 * Contract for running one tracked journey. A journey starts from two points with a route and a
 * transport type, or is cancelled. Callers can observe speed warnings, progress updates, arrival
 * and whether a journey is running. The route and transport type given at start can be read back
 * afterwards.
 */
package uk.co.elnotix.healthystadia.journey_manager;

import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.application.enums.TransportType;

public interface JourneyManager {
    void startJourney(LatLng startPoint, LatLng endPoint, DirectionsRoute directionsRoute, TransportType transportType);
    void startJourney(Waypoint startPoint, Waypoint endPoint, DirectionsRoute directionsRoute, TransportType transportType);
    void cancelJourney();

    Observable<Boolean> tooFast();
    Observable<JourneyUpdate> destinationReached();
    Observable<JourneyUpdate> journeyUpdates();
    Observable<Boolean> journeyIsInProgress();

    DirectionsRoute getRoute();
    TransportType getTransportType();
}
