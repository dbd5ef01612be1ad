/*
 * Connects callers to JourneyService. Start and cancel log an analytics event and then start or
 * stop the service. The JourneyManagerServiceInterface methods push values into subjects that
 * callers subscribe to. Speed warnings, updates and arrivals use PublishSubjects, so a subscriber
 * sees only events sent after it subscribes. The in-progress flag uses a BehaviorSubject seeded
 * with false, so a new subscriber gets the current state straight away. The route and transport
 * type from the last start are kept for getRoute and getTransportType.
 */
package uk.co.elnotix.healthystadia.journey_manager;

import android.content.Context;
import android.content.Intent;

import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.journey_manager.service.JourneyService;
import uk.co.elnotix.healthystadia.utils.AnalyticsHelper;

public class JourneyManagerImplementation implements JourneyManager, JourneyManagerServiceInterface {

    private PublishSubject<Boolean> tooFastPublishSubject = PublishSubject.create();
    private PublishSubject<JourneyUpdate> journeyUpdatePublishSubject = PublishSubject.create();
    private PublishSubject<JourneyUpdate> destinationReachedPublishSubject = PublishSubject.create();
    private BehaviorSubject<Boolean> journeyIsInProgressSubject = BehaviorSubject.create();
    private final Context context;
    private DirectionsRoute route;
    private TransportType transportType;

    public JourneyManagerImplementation(Context context) {
        this.context = context;
        // Seeding with false means a subscriber to journeyIsInProgress gets false before
        // onJourneyStart has ever been called.
        journeyIsInProgressSubject.onNext(false);
    }

    @Override
    public void startJourney(LatLng startPoint, LatLng endPoint, DirectionsRoute directionsRoute, TransportType transportType) {
        AnalyticsHelper.log(AnalyticsHelper.JOURNEY_STARTED_EVENT);

        // The service receives only the two points and the transport type. The route stays here
        // and is read through getRoute.
        JourneyService.start(context, startPoint, endPoint, transportType);
        route = directionsRoute;
        this.transportType = transportType;
    }

    @Override
    public void startJourney(Waypoint startPoint, Waypoint endPoint, DirectionsRoute directionsRoute, TransportType transportType) {
        // Only latitude and longitude are copied from each Waypoint before delegating to the
        // LatLng overload, which logs the start event.
        LatLng startLatLng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng endLatLng = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

        startJourney(startLatLng, endLatLng, directionsRoute, transportType);
    }

    @Override
    public void cancelJourney() {
        AnalyticsHelper.log(AnalyticsHelper.JOURNEY_CANCELLED_EVENT);

        Intent intent = new Intent(context, JourneyService.class);
        context.stopService(intent);
        // Only the route is cleared here. transportType keeps its last value, and the in-progress
        // flag changes only when onJourneyStop is called.
        route = null;
    }

    @Override
    public Observable<JourneyUpdate> destinationReached() {
        // Each subscription to the returned Observable runs the doOnNext step. With two
        // subscribers, one arrival logs the finished event twice; with none, nothing is logged.
        return destinationReachedPublishSubject.doOnNext(journeyUpdate -> AnalyticsHelper.log(AnalyticsHelper.JOURNEY_FINISHED_EVENT));
    }

    @Override
    public Observable<Boolean> tooFast() {
        return tooFastPublishSubject;
    }

    @Override
    public Observable<JourneyUpdate> journeyUpdates() {
        return journeyUpdatePublishSubject;
    }

    @Override
    public Observable<Boolean> journeyIsInProgress() {
        // A subscriber first receives the latest flag value, which stays false until
        // onJourneyStart is called.
        return journeyIsInProgressSubject.defaultIfEmpty(false);
    }

    @Override
    public DirectionsRoute getRoute() {
        return route;
    }

    @Override
    public TransportType getTransportType() {
        return transportType;
    }

    @Override
    public void postTooFastUpdate(boolean tooFast) {
        // A PublishSubject drops the value if nobody is subscribed, and later subscribers never
        // receive it.
        tooFastPublishSubject.onNext(tooFast);
    }

    @Override
    public void onDestinationReached(JourneyUpdate journeyUpdate) {
        destinationReachedPublishSubject.onNext(journeyUpdate);
    }

    @Override
    public void onJourneyUpdate(JourneyUpdate journeyUpdate) {
        journeyUpdatePublishSubject.onNext(journeyUpdate);
    }

    @Override
    public void onJourneyStart() {
        // Late subscribers still see true because the BehaviorSubject keeps its latest value.
        journeyIsInProgressSubject.onNext(true);
    }

    @Override
    public void onJourneyStop() {
        journeyIsInProgressSubject.onNext(false);
    }
}
