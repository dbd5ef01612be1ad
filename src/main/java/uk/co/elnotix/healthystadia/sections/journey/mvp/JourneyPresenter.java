/*
 * Runs the journey screen by wiring view events and journey-manager streams to the view and the
 * model. Every subscription goes through addDisposable. onCreate shows the destination, then
 * subscribes to journey state, Go clicks, route-type changes, location permission, journey
 * updates, the too-fast flag, back navigation, cancel confirmation and arrival. The mutable start
 * waypoint links location fixes to route requests and to starting a journey. A Go click either
 * warns that the route is too short or starts the journey. Back and cancel either ask for
 * confirmation or leave the screen, depending on whether a journey is in progress.
 */
package uk.co.elnotix.healthystadia.sections.journey.mvp;

import android.Manifest;
import android.location.Location;

import com.crashlytics.android.Crashlytics;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;
import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;

public class JourneyPresenter extends BasePresenter {

    /**
     * Routes shorter than this many meters trigger the too-short dialog instead of starting at
     * once.
     */
    private final static int MIN_DISTANCE_IN_METERS_FOR_NO_TOO_SHORT_WARNING = 1000;

    private final JourneyView view;
    private final JourneyModel model;
    /**
     * Holds the fixed initial value until the first location fix replaces it. Route requests and
     * startJourney read it when they run, so a request made before any fix uses this default.
     */
    private Waypoint start = new Waypoint(-1.6198827, 54.970074);

    public JourneyPresenter(final JourneyView view, final JourneyModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.setDestination(model.getDestination());
        subscribeToJourneyState();
        subscribeToGoClicks();
        subscribeToSelectedRouteType();
        requestLocationPermissionAndSubscribe();
        subscribeToJourneyUpdates();
        subscribeToTooFastUpdates();

        // The three back sources are merged, and each event reads the current in-progress state
        // synchronously with blockingFirst. If that stream completes without a value, false is
        // used, so the screen is left without asking.
        addDisposable(backClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .map(ignored -> model.getJourneyManager().journeyIsInProgress()
                        .blockingFirst(false))
                .subscribe(this::handleBackNavigation));

        addDisposable(view.cancelConfirmClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> model.getJourneyManager().cancelJourney()));

        // The value emitted on arrival is passed straight to saveAndFinish.
        addDisposable(model.getJourneyManager()
                .destinationReached()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model::saveAndFinish));
    }

    private Observable<Object> backClicks() {
        return Observable.merge(model.backPresses(), view.backClicks(), view.cancelClicks());
    }

    final void handleBackNavigation(boolean journeyIsInProgress) {
        if (journeyIsInProgress) {
            view.showCancelConfirmDialog();
        } else {
            model.goBack();
        }
    }

    private void subscribeToGoClicks() {
        addDisposable(view.goClick()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Until a route has been shown, Go clicks are ignored. For example, a 650 m
                    // route shows the dialog with 1000 − 650 = 350 meters still needed.
                    if (model.getCurrentlyDisplayedRoute() != null) {
                        final int routeLength = model.getCurrentlyDisplayedRoute().getDistance();

                        if (routeLength < MIN_DISTANCE_IN_METERS_FOR_NO_TOO_SHORT_WARNING) {
                            view.showTooShortDialog(MIN_DISTANCE_IN_METERS_FOR_NO_TOO_SHORT_WARNING - routeLength);
                        } else {
                            startJourney();
                        }
                    }
                }));

        // Continuing from the warning starts the journey without checking the distance again.
        addDisposable(view.tooShortContinueClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startJourney()));
    }

    private void startJourney() {
        // Uses the route currently displayed and the type currently selected in the view, not the
        // values that were requested.
        model.getJourneyManager().startJourney(
                start,
                model.getDestination().getWaypoint(),
                model.getCurrentlyDisplayedRoute(),
                view.getSelectedRouteType());
    }

    private void subscribeToSelectedRouteType() {
        // The debounce fires a request only for a selection that stays unchanged for 500 ms, so
        // quick switching produces one request for the last type.
        addDisposable(view.selectedRouteType()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(this::getDirectionsAndSubscribeToResult));
    }

    private void requestLocationPermissionAndSubscribe() {
        // An error from the permission request is only logged and does not leave the screen,
        // unlike a denial.
        addDisposable(model.requestPermissionsObservable(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(
                        this::handleLocationPermissionResult,
                        Crashlytics::logException
                ));
    }

    final void handleLocationPermissionResult(boolean granted) {
        if (granted) {
            subscribeToLocationChanges();
        } else {
            model.goBack();
        }
    }

    /**
     * The route starts from whatever start holds at call time, and each call adds another
     * subscription. The requests run one after another on one thread, so the route of the last
     * call always arrives last.
     */
    final void getDirectionsAndSubscribeToResult(TransportType transportType) {
        Observable<DirectionsRoute> directions = model.directionsRouteObservable(start,
                model.getDestination().getWaypoint(),
                transportType)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
        // On failure the error is logged and the route already shown stays as it is.
        addDisposable(directions.subscribe(view::showRoute, error -> {
            if (error != null) {
                error.printStackTrace();
                Crashlytics.logException(error);
            }
        }));
    }

    private void subscribeToLocationChanges() {
        // Each fix overwrites start, with longitude before latitude as the Waypoint constructor
        // takes them. No new route is requested until the selected type changes again.
        addDisposable(model.currentLocationObservable(5000)
                .subscribe(location ->
                        start = new Waypoint(location.getLongitude(), location.getLatitude()), error -> {
                    if (error != null) {
                        error.printStackTrace();
                        Crashlytics.logException(error);
                    }
                }));
    }

    private void subscribeToJourneyState() {
        addDisposable(model.getJourneyManager()
                .journeyIsInProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setJourneyActive));
    }

    private void subscribeToJourneyUpdates() {
        addDisposable(model
                .getJourneyManager()
                .journeyUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateJourneyInfo, error -> {
                    if (error != null) {
                        error.printStackTrace();
                        Crashlytics.logException(error);
                    }
                }));
    }

    private void subscribeToTooFastUpdates() {
        addDisposable(model
                .getJourneyManager()
                .tooFast()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tooFast -> {
                    // Each emission sets the view to match the flag, so repeated values are
                    // harmless.
                    if (tooFast) {
                        view.showTooFastView();
                    } else {
                        view.hideTooFastView();
                    }
                }));
    }
}
