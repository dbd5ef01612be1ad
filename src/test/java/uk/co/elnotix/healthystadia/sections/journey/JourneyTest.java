/*
 * Runs the journey screen end to end. openJourney goes through today's match info with the
 * location permission granted, and TestSupport.moveTo feeds GPS fixes at given distances north of
 * the stadium. The tests then work the route requests, the go button, the cancel dialog and the
 * JourneyService through Robolectric controllers. setUp installs a TestScheduler as the
 * computation scheduler, so the route-type debounce passes only when advanced by hand, and it also
 * syncs matches and enables GPS. The service field carries the running service controller between
 * helpers and becomes null once the service stops.
 */
package uk.co.elnotix.healthystadia.sections.journey;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.dialogs.JourneyCompleteDialog;
import uk.co.elnotix.healthystadia.journey_manager.service.JourneyService;
import uk.co.elnotix.healthystadia.mapboxhotfix.MapboxDirections;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.moveTo;
import static uk.co.elnotix.healthystadia.TestSupport.text;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * The journey as a user makes it: from the match info of today's match (the server stand-in's
 * match 4 at Amsterdam Stadium), with GPS fixes north of the stadium and the journey service run
 * as Android would run it. RouteCache's package is instrumented so that its clock is the device's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "uk.co.elnotix.healthystadia.sections.journey.pojo")
public class JourneyTest {
    static {
        // Runs once at class load, before setUp syncs matches from the server.
        TestSupport.startServer();
    }

    /**
     * Routes end here, and north() measures every fix and route start from this latitude.
     */
    private static final double STADIUM_LAT = 52.3144;
    private static final double STADIUM_LNG = 4.9419;

    private ApplicationComponent component;
    /** The computation scheduler, on which the route type is debounced. */
    private final TestScheduler debounce = new TestScheduler();
    /**
     * Updated by go and confirm through joinService, and null when no journey service is running.
     */
    private ServiceController<JourneyService> service;

    @Before
    public void setUp() {
        // Installed before any screen asks for the computation scheduler, so debounced route
        // requests wait for advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> debounce);
        component = HealthyStadiaApplication.get().applicationComponent();
        // blockingLast waits for the whole sync, so match 4 is stored before any test reads it.
        component.syncHelper().updateMatches().blockingLast();
        // Location updates reach the journey screen only with the GPS provider enabled.
        shadowOf((LocationManager) HealthyStadiaApplication.get().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Restores the real schedulers for later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void walkToTheStadiumSavesTheJourneyOnTheMatchAndSendsIt() {
        UserResource user = new UserResource();
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setEmail("ann" + System.nanoTime() + "@example.org");
        user.setFanOrStaff("fan");
        // A registered user lets the finished journey sync to the server.
        assertTrue(component.syncHelper().register(user).blockingFirst().isSuccessful());

        JourneyActivity activity = openJourney();
        MapboxMap map = map(activity);
        // The third argument acts as seconds since the previous fix. Here the first fix takes no
        // time.
        moveTo(north(1500), STADIUM_LNG, 0);
        waitForRouteFrom(map, 1500);
        assertEquals("Amsterdam Stadium Stadionplein 1, 1101 AX, Amsterdam", text(activity, R.id.journey_destination_text));
        // Two markers are expected, with the one at index 1 on the stadium.
        assertEquals(2, map.getMarkers().size());
        assertEquals(STADIUM_LAT, map.getMarkers().get(1).getPosition().getLatitude(), 1e-6);
        // The camera centres on the route, halfway between the fix at 1500 m and the stadium,
        // which is 750 m north.
        assertEquals(north(750), map.getCameraPosition().target.getLatitude(), 1e-6);

        go(activity);
        // The route is at least 1 km long, so go starts without a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_panel_active).getVisibility());
        moveTo(north(1500), STADIUM_LNG, 5);
        // Four fixes 375 m apart at 1125, 750, 375 and 0 m, each 150 s after the last. Together
        // with the 5 s fix that makes 605 s and about 1500 m.
        for (int metres = 1125; metres >= 0; metres -= 375) {
            moveTo(north(metres), STADIUM_LNG, 150);
        }
        // Reaching the stadium stops the service, so joinService returns null.
        service = TestSupport.joinService(JourneyService.class, service);

        assertNull(service);
        Match match = component.matchRepository().matchById(4).blockingFirst();
        Journey journey = match.getJourney();
        assertEquals(1501, journey.getDistanceInMeters(), 2);
        assertEquals(605, journey.getDurationInSec());
        // For a walk, energy is 0.057 kcal per metre and CO2 is 0.12 g per metre, so 1500 m gives
        // 85.5 kcal and 180 g.
        assertEquals(journey.getDistanceInMeters() * 0.057, journey.getEnergyBurnInKcals(), 1e-9);
        assertEquals(journey.getDistanceInMeters() * 0.12, journey.getCo2SavedInGrams(), 1e-9);
        assertEquals(TransportType.WALK, journey.getTransportType());
        // The flag points the newly started home at match 4, and that home shows the summary.
        assertEquals(4, (int) component.matchJourneyCompletedFlagAccessor().get());
        assertTrue(activity.isFinishing());
        TestSupport.startedActivity(activity, HomeActivity.class);
        assertTrue(shownDialog(JourneyCompleteDialog.class).isShowing());
        waitFor(() -> component.matchRepository().matchById(4).blockingFirst().getJourney().isSynced());
    }

    @Test
    public void liveUpdatesFollowTheUserUntilTheMapIsScrolledAndWarnWhenTooFast() {
        JourneyActivity activity = openJourney();
        MapboxMap map = map(activity);
        moveTo(north(1500), STADIUM_LNG, 0);
        waitForRouteFrom(map, 1500);
        go(activity);

        moveTo(north(1500), STADIUM_LNG, 5);
        moveTo(north(1400), STADIUM_LNG, 60);
        // 5 s plus 60 s shows as 0:01:05. 100 m shows as 0.10 km, and 100 × 0.057 = 5.7 kcal shows
        // as 5.
        assertEquals("0:01:05", text(activity, R.id.journey_active_time));
        assertEquals("0.10", text(activity, R.id.journey_active_distance));
        assertEquals("5", text(activity, R.id.journey_active_kcal));
        assertEquals(north(1400), userMarkerLatitude(map), 1e-9);
        assertEquals(north(1400), map.getCameraPosition().target.getLatitude(), 1e-9);

        // Dragging the map stops the camera from following: the marker moves to 1300 while the
        // camera stays at 1400.
        activity.findViewById(R.id.map_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        moveTo(north(1300), STADIUM_LNG, 60);
        assertEquals(north(1300), userMarkerLatitude(map), 1e-9);
        assertEquals(north(1400), map.getCameraPosition().target.getLatitude(), 1e-9);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recenter_button).getVisibility());
        // Recentring makes the camera follow again and hides the button.
        activity.findViewById(R.id.recenter_button).performClick();
        moveTo(north(1200), STADIUM_LNG, 60);
        assertEquals(north(1200), map.getCameraPosition().target.getLatitude(), 1e-9);
        assertEquals(View.GONE, activity.findViewById(R.id.recenter_button).getVisibility());

        assertEquals(View.GONE, activity.findViewById(R.id.too_fast_view).getVisibility());
        // 100 m in 5 s is 20 m/s, which shows the too-fast warning. The next 10 m in 5 s is 2 m/s,
        // which hides it.
        moveTo(north(1100), STADIUM_LNG, 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.too_fast_view).getVisibility());
        moveTo(north(1090), STADIUM_LNG, 5);
        assertEquals(View.GONE, activity.findViewById(R.id.too_fast_view).getVisibility());
    }

    @Test
    public void goStartsAtOnceFrom1000mAndAsksWithTheShortfallBelow() {
        JourneyActivity activity = openJourney();
        MapboxMap map = map(activity);
        // A route of exactly 1000 m still starts at once.
        moveTo(north(1000), STADIUM_LNG, 0);
        waitForRouteFrom(map, 1000);
        go(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(service);
        activity.findViewById(R.id.journey_active_cancel).performClick();
        confirm(true);

        // The new route type is chosen so that a route is requested from 550 m.
        moveTo(north(550), STADIUM_LNG, 6);
        choose(activity, R.id.journey_route_type_cycle);
        waitForRouteFrom(map, 550);
        go(activity);
        assertNull(service);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The shortfall is 1000 − 550 = 450 m, shown as 0.45 km, and the service does not start
        // until the user answers.
        assertEquals("This route is 0.45km shorter than 1 km. Go anyway?", message.getText().toString());
        // button2 here means go anyway, and the service then runs with the chosen cycle type.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        service = TestSupport.joinService(JourneyService.class, service);
        assertNotNull(service);
        assertEquals(TransportType.CYCLE, component.journeyManager().getTransportType());
    }

    @Test
    public void backAsksDuringAJourneyAndClosesTheScreenOtherwise() {
        JourneyActivity activity = openJourney();
        MapboxMap map = map(activity);
        moveTo(north(1500), STADIUM_LNG, 0);
        waitForRouteFrom(map, 1500);
        go(activity);

        // During a journey, back only asks. A no keeps the service running and the screen open.
        activity.onBackPressed();
        confirm(false);
        assertNotNull(service);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A yes ends the journey but leaves the screen open on the route overview, with one
        // polyline and the camera framed at 750 m again.
        confirm(true);
        assertNull(service);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_panel).getVisibility());
        assertEquals(1, map.getPolylines().size());
        assertEquals(north(750), map.getCameraPosition().target.getLatitude(), 1e-6);

        // With no journey running, back closes the screen once the main looper has run.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutLocationPermissionTheScreenCloses() {
        // The permission is never granted here, so the screen finishes itself as soon as it is set
        // up.
        Match match = component.matchRepository().matchById(4).blockingFirst();
        JourneyActivity.start(HealthyStadiaApplication.get(), match);
        Activity activity = Robolectric.buildActivity(JourneyActivity.class,
                shadowOf(HealthyStadiaApplication.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routesComeFromTheJourneyThenTheTwentySecondCacheThenTheServer() {
        JourneyActivity activity = openJourney();
        MapboxMap map = map(activity);
        moveTo(north(1500), STADIUM_LNG, 0);
        waitForRouteFrom(map, 1500);
        // After this move, a fresh request for either type would start at 1200 m.
        moveTo(north(1200), STADIUM_LNG, 6);
        choose(activity, R.id.journey_route_type_cycle);
        waitForRouteFrom(map, 1200);
        choose(activity, R.id.journey_route_type_walk);
        // Going back to walking within 20 s reuses the cached route from 1500 m, although the user
        // is now at 1200 m.
        waitForRouteFrom(map, 1500);

        // 21 s of device time passes, outliving the cached route's 20 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        choose(activity, R.id.journey_route_type_cycle);
        // Both taps land before the debounce passes, so only walking is requested, this time from
        // the server and from 1200 m.
        choose(activity, R.id.journey_route_type_walk);
        waitForRouteFrom(map, 1200);
        go(activity);

        JourneyActivity reopened = openJourney();
        MapboxMap reopenedMap = map(reopened);
        // A reopened screen during the journey shows the journey's own route from 1200 m.
        waitForRouteFrom(reopenedMap, 1200);
    }

    @Test
    public void aSlowerRouteOfTheTypeLeftBehindDoesNotReplaceTheNewOne() throws Exception {
        try (MockWebServer directions = new MockWebServer()) {
            directions.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // Walking answers one second late from 1500 m, and cycling answers at once
                    // from 1200 m. Both report 1500 m.
                    boolean walking = request.getPath().contains("mapbox.walking");
                    Thread.sleep(walking ? 1000 : 0);
                    double start = north(walking ? 1500 : 1200);
                    return new MockResponse().setBody("{\"routes\":[{\"distance\":1500,\"geometry\":{\"type\":\"LineString\",\"coordinates\":[["
                            + STADIUM_LNG + "," + start + "],[" + STADIUM_LNG + "," + STADIUM_LAT + "]]}}]}");
                }
            });
            System.setProperty("mapbox.directions.url", directions.url("/").toString());
            JourneyActivity activity = openJourney();
            MapboxMap map = map(activity);
            moveTo(north(1500), STADIUM_LNG, 0);
            // Sends the slow walking request, and cycling is chosen before it answers.
            debounce.advanceTimeBy(1, TimeUnit.SECONDS);
            choose(activity, R.id.journey_route_type_cycle);
            waitForRouteFrom(map, 1200);

            // Waits past the walking delay and runs the main looper, so that late response
            // arrives, yet the drawn route must still start at 1200 m.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(north(1200), routeStart(map), 0);
        } finally {
            // Restarts TestSupport's server in finally, after this test pointed directions at its
            // own server.
            TestSupport.startServer();
        }
    }

    @Test
    public void directionsOfBothProfilesComeBackFromTheServerParsed() throws Exception {
        for (String profile : new String[]{"mapbox.walking", "mapbox.cycling"}) {
            Response<DirectionsResponse> response = directions(profile, "pk.test");
            DirectionsRoute route = response.body().getRoutes().get(0);
            assertEquals(1500, route.getDistance());
            List<Waypoint> points = route.getGeometry().getWaypoints();
            // The route geometry decodes into 32 waypoints, from 1500 m north to the stadium.
            assertEquals(32, points.size());
            assertEquals(north(1500), points.get(0).getLatitude(), 1e-6);
            assertEquals(STADIUM_LAT, points.get(31).getLatitude(), 1e-6);
            assertEquals(STADIUM_LNG, points.get(31).getLongitude(), 1e-6);
        }
        // A request without an access token is refused with 401.
        assertEquals(401, directions("mapbox.walking", null).code());
    }

    /** The point the given number of metres north of the stadium, to six decimals as the API takes it. */
    private static double north(int metres) {
        // 111195 m is one degree of latitude. For example, 1500 m gives 52.3144 + 0.01349 =
        // 52.327890. The rounding makes the result exactly equal to route latitudes, which
        // waitForRouteFrom compares with ==.
        return Math.round((STADIUM_LAT + metres / 111195.0) * 1e6) / 1e6;
    }

    private static Response<DirectionsResponse> directions(String profile, String token) throws Exception {
        // Builds the request from 1500 m north to the stadium and runs it synchronously on the
        // calling thread.
        return new MapboxDirections.Builder()
                .setAccessToken(token)
                .setOrigin(new Waypoint(STADIUM_LNG, north(1500)))
                .setDestination(new Waypoint(STADIUM_LNG, STADIUM_LAT))
                .setProfile(profile)
                .build()
                .execute();
    }

    /** From today's match info, with the location permission granted. */
    private JourneyActivity openJourney() {
        shadowOf(HealthyStadiaApplication.get()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The match info screen is started for match 4 and built from the intent that call queued
        // on the application.
        MatchInfoActivity.start(HealthyStadiaApplication.get(), component.matchRepository().matchById(4).blockingFirst());
        Activity info = Robolectric.buildActivity(MatchInfoActivity.class,
                shadowOf(HealthyStadiaApplication.get()).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.start_journey_button).performClick();
        // Runs the main looper so the start-journey click's intent is queued before it is picked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.startedActivity(info, JourneyActivity.class);
    }

    private void go(JourneyActivity activity) {
        activity.findViewById(R.id.journey_go_button).performClick();
        // Picks up the service that the go click started, or leaves null if none started.
        service = TestSupport.joinService(JourneyService.class, service);
    }

    /** Answers the cancel confirmation: yes or no. */
    private void confirm(boolean yes) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is the cancel question. button1 answers yes and button2
        // answers no.
        assertEquals("Cancel journey", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(yes ? R.id.button1 : R.id.button2).performClick();
        service = TestSupport.joinService(JourneyService.class, service);
    }

    /** Taps a route type; of taps before the debounce passes, only the last asks for a route. */
    private static void choose(Activity activity, int radioButtonId) {
        activity.findViewById(radioButtonId).performClick();
    }

    private static MapboxMap map(Activity activity) {
        // A one-element array lets the callback hand the map out. Idling delivers the callback,
        // and null is returned if it never came.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Lets the route type's debounce pass, then waits for the route from the given point to be drawn. */
    private void waitForRouteFrom(MapboxMap map, int metresNorth) {
        // One second is more than the debounce needs, so the last chosen route type is requested.
        debounce.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> routeStart(map) == north(metresNorth));
    }

    private static double routeStart(MapboxMap map) {
        // Returns 0 when nothing is drawn, which never equals a latitude near the stadium.
        return map.getPolylines().isEmpty() ? 0 : map.getPolylines().get(0).getPoints().get(0).getLatitude();
    }

    private static double userMarkerLatitude(MapboxMap map) {
        // The user's marker is the last one added, after the stadium marker.
        return map.getMarkers().get(map.getMarkers().size() - 1).getPosition().getLatitude();
    }

    private static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        // Unlike the home screen's lookups, this one ignores whether the dialog is still showing,
        // so callers check that themselves.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
