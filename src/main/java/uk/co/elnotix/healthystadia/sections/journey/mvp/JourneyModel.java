/*
 * Supplies the journey screen with routes, user location and permission results, and stores the
 * finished journey. A route comes from the first of three sources that emits: the route held by
 * the journey manager, then a cached route for the chosen transport type, then a Mapbox directions
 * request. Whichever route is emitted is remembered as the currently displayed route. Location
 * first checks the device settings with resolution, then streams updates or falls back to a single
 * last known fix.
 */
package uk.co.elnotix.healthystadia.sections.journey.mvp;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;
import uk.co.elnotix.healthystadia.mapboxhotfix.MapboxDirections;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.journey.pojo.RouteCache;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;

public class JourneyModel extends BaseModel {

    private final JourneyActivity activity;
    private final RxLocation rxLocation;
    private final RxPermissions rxPermissions;
    private final JourneyManager journeyManager;
    private final Match match;
    private final MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor;

    /**
     * Holds one route per transport type, filled only by cacheRoute after a directions request and
     * replaced on each later request of that type.
     */
    private RouteCache walkingRouteCache;
    private RouteCache cyclingRouteCache;

    /**
     * Stays null until directionsRouteObservable emits a route, and is then overwritten by each
     * route emitted.
     */
    private DirectionsRoute currentlyDisplayedRoute;

    public JourneyModel(JourneyActivity activity, RxLocation rxLocation, RxPermissions rxPermissions, JourneyManager journeyManager, Match match, MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor) {
        this.activity = activity;
        this.rxLocation = rxLocation;
        this.rxPermissions = rxPermissions;
        this.journeyManager = journeyManager;
        this.match = match;
        this.matchJourneyCompletedFlagAccessor = matchJourneyCompletedFlagAccessor;
    }

    public void goBack() {
        activity.goBack();
    }

    /**
     * The journey is saved before the match refers to it, and the completed flag is keyed by the
     * match id. The screen is then finished and the home screen started.
     */
    public void saveAndFinish(JourneyUpdate journeyUpdate) {

        Journey journey = new Journey(journeyUpdate);
        journey.save();

        match.setJourney(journey);
        match.save();
        matchJourneyCompletedFlagAccessor.set(match.getId());

        activity.finish();
        HomeActivity.start(activity);
    }

    public Observable<Object> backPresses() {
        return activity.backPresses();
    }

    public Observable<DirectionsRoute> directionsRouteObservable(Waypoint origin, Waypoint destination, TransportType transportType) {
        // The cache and API observables are built here, when the chain is assembled, but the
        // directions request runs only if the earlier sources complete empty. For example, if the
        // journey manager already holds a route, that route is emitted and the request never
        // executes.
        return activeJourneyRouteObservable()
                .switchIfEmpty(cachedRouteObservable(transportType))
                .switchIfEmpty(routeFromApiObservable(origin, destination, transportType))
                .doOnNext(directionsRoute -> currentlyDisplayedRoute = directionsRoute);
    }


    /**
     * Provides an Observable that emits the current location
     * of the user every updateInterval milliseconds, or the last
     * known location if the location settings are insufficient
     */
    public Observable<Location> currentLocationObservable(long updateInterval) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(updateInterval);

        // The settings check yields a boolean, which decides whether continuous updates or a
        // single last known location follow.
        return rxLocation.settings().checkAndHandleResolution(locationRequest)
                .flatMapObservable(success -> getLocationObservable(success, locationRequest));
    }

    public Observable<Boolean> requestPermissionsObservable(String... permissions) {
        return rxPermissions.request(permissions);
    }

    public JourneyManager getJourneyManager() {
        return journeyManager;
    }

    public Stadium getDestination() {
        return match.getStadium();
    }

    public DirectionsRoute getCurrentlyDisplayedRoute() {
        return currentlyDisplayedRoute;
    }



    /* Private Methods */

    private Observable<DirectionsRoute> routeFromApiObservable(Waypoint origin, Waypoint destination, TransportType transportType) {
        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(activity.getString(R.string.mapbox_access_token))
                .setOrigin(origin)
                .setDestination(destination)
                .setProfile(getProfileFromRouteType(transportType))
                .build();

        // The request runs synchronously on whichever thread subscribes, so the caller picks the
        // scheduler. In RxJava 2, an exception thrown inside this lambda reaches subscribers as
        // onError.
        return Observable.create(emitter -> {
           DirectionsResponse response = client.execute().body();

           // Only the first route in the response is used, and any alternatives are ignored.
           DirectionsRoute directionsRoute = response.getRoutes().get(0);

           emitter.onNext(directionsRoute);
           // The route reaches the subscriber before it is cached, so the cache holds exactly what
           // was last shown for this transport type.
           cacheRoute(transportType, directionsRoute);

           emitter.onComplete();
        });
    }

    private Observable<DirectionsRoute> activeJourneyRouteObservable() {
        // A route from an active journey wins whatever transport type is requested.
        DirectionsRoute directionsRoute = journeyManager.getRoute();

        if (directionsRoute == null) {
            return Observable.empty();
        } else {
            return Observable.just(directionsRoute);
        }
    }

    private Observable<DirectionsRoute> cachedRouteObservable(TransportType transportType) {
        RouteCache routeCache;

        // Any type other than WALK reads the cycling cache.
        if (transportType == TransportType.WALK) {
            routeCache = walkingRouteCache;
        } else {
            routeCache = cyclingRouteCache;
        }

        // The type check guards against a cache holding a route of another type, and an expired
        // entry is skipped so a fresh request follows.
        if (routeCache == null || routeCache.hasExpired() || !routeCache.isOfType(transportType)) {
            return Observable.empty();
        } else {
            return Observable.just(routeCache.getCachedRoute());
        }
    }

    private void cacheRoute(TransportType transportType, DirectionsRoute route) {
        // Only WALK and CYCLE routes are cached, so any other type is requested again on each
        // call.
        switch (transportType) {
            case WALK:
                walkingRouteCache = new RouteCache(TransportType.WALK, route);
                break;
            case CYCLE:
                cyclingRouteCache = new RouteCache(TransportType.CYCLE, route);
        }
    }

    /**
     * With sufficient settings this emits repeatedly at the request's interval. Otherwise the last
     * location emits at most once, or completes empty when none is known.
     */
    private Observable<Location> getLocationObservable(boolean settingsAreSufficient, LocationRequest locationRequest) throws SecurityException {
        if (settingsAreSufficient) {
            return rxLocation.location().updates(locationRequest);
        } else {
            return rxLocation.location().lastLocation().toObservable();
        }
    }

    private String getProfileFromRouteType(TransportType type) {
        // Every type except WALK maps to the cycling profile.
        return type == TransportType.WALK ? "mapbox.walking" : "mapbox.cycling";
    }
}
