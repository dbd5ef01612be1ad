/*
 * Runs JourneyService under Robolectric: each test starts a journey toward a fixed end point,
 * feeds GPS fixes due north of it through TestSupport.moveTo, and then checks what the
 * JourneyManager streams emitted. The TestObservers that setUp subscribes keep every journey
 * update, arrival, too-fast flag and in-progress flag, so the tests read whole histories
 * afterwards. start launches the service and stores its controller in service.
 * TestSupport.joinService is called again after each step that should stop the service, and a null
 * result marks it as stopped.
 */
package uk.co.elnotix.healthystadia.journey_manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.moveTo;

/**
 * The journey service on GPS fixes along a line north of its destination, reporting through the
 * app's journey manager.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyServiceTest {
    /**
     * All starts and fixes share LNG, so the points differ only in latitude, which north derives
     * from a distance in metres.
     */
    private static final double END_LAT = 52.3144;
    private static final double LNG = 4.9419;

    /**
     * JUnit builds a fresh instance for each test method, so these observers last one test. Within
     * a test they keep collecting across cancel and restart, which is why the cycling part still
     * expects the walking values first.
     */
    private final TestObserver<JourneyUpdate> updates = new TestObserver<>();
    private final TestObserver<JourneyUpdate> arrivals = new TestObserver<>();
    private final TestObserver<Boolean> tooFast = new TestObserver<>();
    private final TestObserver<Boolean> inProgress = new TestObserver<>();
    private JourneyManager journeyManager;
    private ServiceController<JourneyService> service;

    @Before
    public void setUp() {
        journeyManager = HealthyStadiaApplication.get().applicationComponent().journeyManager();
        // Subscribing before any start also records the initial values, such as the false that
        // journeyIsInProgress holds before the first start.
        journeyManager.journeyUpdates().subscribe(updates);
        journeyManager.destinationReached().subscribe(arrivals);
        journeyManager.tooFast().subscribe(tooFast);
        journeyManager.journeyIsInProgress().subscribe(inProgress);
        shadowOf((LocationManager) HealthyStadiaApplication.get().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void fixesAddUpDistanceAndTimeAndTooFastComesAndGoesByTransportType() {
        start(TransportType.WALK, 1000);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // Fixes at 1000, 975, 915 and 905 m north, with 3 s and then 10 s between them, give legs
        // of 0, 25, 60 and 10 m.
        moveTo(north(1000), LNG, 3);
        moveTo(north(975), LNG, 10);
        moveTo(north(915), LNG, 10);
        moveTo(north(905), LNG, 10);
        // There are five updates: one at start plus one per fix. Distance sums the legs so far
        // (25, 25+60=85, 85+10=95), and time sums the seconds passed to moveTo (3, 13, 23, 33).
        int[] metres = {0, 0, 25, 85, 95};
        int[] seconds = {0, 3, 13, 23, 33};
        assertEquals(metres.length, updates.values().size());
        for (int i = 0; i < metres.length; i++) {
            assertEquals(metres[i], updates.values().get(i).getDistanceInMeters(), 1);
            assertEquals(seconds[i], updates.values().get(i).getTimeElapsed());
        }
        // north rounds to six decimals, so the reported latitude can be compared with a delta of
        // 0.
        assertEquals(north(905), updates.values().get(4).getCurrentLocation().getLatitude(), 0);
        // Over walking legs of 25, 60 and 10 m per 10 s, the flag rises once and falls once.
        tooFast.assertValues(true, false);

        journeyManager.cancelJourney();
        service = TestSupport.joinService(JourneyService.class, service);
        assertNull(service);
        inProgress.assertValues(false, true, false);
        // After cancelling, a further fix must add no update.
        moveTo(north(900), LNG, 10);
        assertEquals(5, updates.values().size());

        start(TransportType.CYCLE, 1000);
        moveTo(north(1000), LNG, 3);
        moveTo(north(920), LNG, 10);
        moveTo(north(800), LNG, 10);
        // The cycling legs of 80 and 120 m per 10 s add exactly one more true.
        tooFast.assertValues(true, false, true);
    }

    @Test
    public void aFixWithin100mOfTheDestinationReportsArrivalShowsItsNotificationAndStops() {
        // A fix 150 m out gives no arrival, and the fix 90 m out does.
        start(TransportType.WALK, 300);
        moveTo(north(300), LNG, 3);
        moveTo(north(150), LNG, 60);
        arrivals.assertNoValues();
        // The instance is kept before the last fix because service turns null once the service
        // stops, and its shadow is still needed.
        JourneyService running = service.get();
        moveTo(north(90), LNG, 30);
        service = TestSupport.joinService(JourneyService.class, service);

        assertNull(service);
        // The arrival is the same object as the fourth update (start, 300, 150, 90), and its
        // distance is 300 − 90 = 210 m.
        assertSame(updates.values().get(3), arrivals.values().get(0));
        assertEquals(210, arrivals.values().get(0).getDistanceInMeters(), 1);
        assertTrue(shadowOf(running).isForegroundStopped());
        inProgress.assertValues(false, true, false);
        List<Notification> shown = shadowOf((NotificationManager) running.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(running.getString(R.string.destination_reached_notification_message),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(shadowOf(shown.get(0).contentIntent).isCanceled());
    }

    private void start(TransportType type, int metresNorth) {
        JourneyService.start(HealthyStadiaApplication.get(), new LatLng(north(metresNorth), LNG), new LatLng(END_LAT, LNG), type);
        service = TestSupport.joinService(JourneyService.class, service);
    }

    /**
     * For example, north(1000) is 52.3144 + 1000/111195.0 = 52.32339321…, which rounds to
     * 52.323393.
     */
    private static double north(int metres) {
        return Math.round((END_LAT + metres / 111195.0) * 1e6) / 1e6;
    }
}
