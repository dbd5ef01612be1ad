/*
 * Started service that tracks one journey at a time. start() packs the start, the end and the
 * transport type into an Intent; onStartCommand unpacks them, goes foreground and subscribes to
 * high-accuracy location updates. Each fix passes through onLocation, which adds the step to the
 * running distance, checks speed against the transport's limit, sends a JourneyUpdate to the
 * journey manager, and ends tracking once the fix is within 100 m of the destination. The tracking
 * flag is the shared state that turns repeat starts, late fixes and repeated stops into no-ops,
 * and stopTracking is reached both on arrival and from onDestroy.
 */
package uk.co.elnotix.healthystadia.journey_manager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.LocationRequest;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.patloew.rxlocation.RxLocation;

import io.reactivex.disposables.Disposable;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerServiceInterface;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;

/**
 * Foreground service that tracks a journey: it follows location updates, totals distance and
 * time, and reports to the journey manager until the destination is reached or it is stopped.
 */
public class JourneyService extends Service {
    /**
     * Intent extra keys: start() writes them and onStartCommand reads them, so the two must agree.
     */
    private static final String START_LAT_EXTRA = "start_lat";
    private static final String START_LNG_EXTRA = "start_lng";
    private static final String END_LAT_EXTRA = "end_lat";
    private static final String END_LNG_EXTRA = "end_lng";
    private static final String TRANSPORT_TYPE_EXTRA = "transport_type";

    /**
     * Requested interval for location updates; the location provider may deliver them faster or
     * slower.
     */
    private static final long LOCATION_UPDATE_INTERVAL_MILLIS = 3000;
    /**
     * A fix this close to the destination counts as arrival.
     */
    private static final float DESTINATION_RADIUS_METERS = 100;
    /**
     * Limits above which postTooFastUpdate(true) is sent: 3 m/s (about 10.8 km/h) for walking and
     * any type other than cycling, 10 m/s (36 km/h) for cycling.
     */
    private static final float MAX_WALKING_SPEED_METERS_PER_SECOND = 3;
    private static final float MAX_CYCLING_SPEED_METERS_PER_SECOND = 10;

    private JourneyManagerServiceInterface journeyManager;
    private HSNotificationManager notificationManager;
    private RxLocation rxLocation;

    /**
     * True from the first onStartCommand until stopTracking; it guards against duplicate starts
     * and late location fixes.
     */
    private boolean tracking;
    private Disposable locationDisposable;
    private TransportType transportType;
    private Location destination;
    private Location lastLocation;
    /**
     * On the elapsedRealtime clock, which keeps counting through deep sleep and is not affected by
     * changes to the wall clock.
     */
    private long startTimeMillis;
    /**
     * Running sum of straight-line distances between consecutive fixes, in meters; each
     * JourneyUpdate truncates it to an int.
     */
    private float distanceInMeters;
    /**
     * Last too-fast state sent to the manager; it starts false, so nothing is posted until a speed
     * first exceeds the limit.
     */
    private boolean tooFast;

    /**
     * Coordinates travel as four doubles and the TransportType as a Serializable extra.
     */
    public static void start(Context context, LatLng start, LatLng end, TransportType transportType) {
        Intent intent = new Intent(context, JourneyService.class);
        intent.putExtra(START_LAT_EXTRA, start.getLatitude());
        intent.putExtra(START_LNG_EXTRA, start.getLongitude());
        intent.putExtra(END_LAT_EXTRA, end.getLatitude());
        intent.putExtra(END_LNG_EXTRA, end.getLongitude());
        intent.putExtra(TRANSPORT_TYPE_EXTRA, transportType);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched in onCreate because the system constructs the service and cannot pass it
        // constructor arguments.
        ApplicationComponent component = HealthyStadiaApplication.get().applicationComponent();
        journeyManager = component.journeyManagerServiceInterface();
        notificationManager = component.notificationManager();
        rxLocation = component.rxLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while tracking changes nothing.
        if (tracking) {
            return START_NOT_STICKY;
        }
        tracking = true;

        // With START_NOT_STICKY the system does not redeliver a null intent after killing the
        // service; missing coordinates read as 0.
        transportType = (TransportType) intent.getSerializableExtra(TRANSPORT_TYPE_EXTRA);
        // A Location with an empty provider name, used only as the target for distanceTo.
        destination = new Location("");
        destination.setLatitude(intent.getDoubleExtra(END_LAT_EXTRA, 0));
        destination.setLongitude(intent.getDoubleExtra(END_LNG_EXTRA, 0));
        LatLng start = new LatLng(intent.getDoubleExtra(START_LAT_EXTRA, 0), intent.getDoubleExtra(START_LNG_EXTRA, 0));
        // Elapsed seconds in every update are measured from this point.
        startTimeMillis = SystemClock.elapsedRealtime();

        // Goes foreground before subscribing, so the ongoing notification is shown for the whole
        // of tracking.
        notificationManager.bindActiveJourneyNotificationForeground(this);
        journeyManager.onJourneyStart();
        // The first update has zero distance and zero seconds, at the start point from the intent
        // rather than at a fix.
        journeyManager.onJourneyUpdate(new JourneyUpdate(0, 0, start, transportType));

        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(LOCATION_UPDATE_INTERVAL_MILLIS);

        // An error is logged to Crashlytics and ends the stream; the service itself is not stopped
        // by it.
        locationDisposable = rxLocation.location().updates(locationRequest)
                .subscribe(this::onLocation, Crashlytics::logException);

        return START_NOT_STICKY;
    }

    private void onLocation(Location location) {
        // Fixes that arrive after the destination was reached are ignored.
        if (!tracking) {
            return;
        }
        // The first fix adds 0 because there is no previous point; for example, steps of 40 m and
        // then 35 m give 75 m.
        float step = lastLocation == null ? 0 : lastLocation.distanceTo(location);
        distanceInMeters += step;

        // speedOf reads lastLocation, so it must run before lastLocation is replaced below.
        updateTooFast(speedOf(location, step));

        // Integer division floors: 12,999 ms after the start gives 12 s.
        int secondsElapsed = (int) ((SystemClock.elapsedRealtime() - startTimeMillis) / DateUtils.SECOND_IN_MILLIS);
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        JourneyUpdate journeyUpdate = new JourneyUpdate((int) distanceInMeters, secondsElapsed, position, transportType);
        journeyManager.onJourneyUpdate(journeyUpdate);

        lastLocation = location;

        // The arrival check comes after the update is sent, so the final position is reported
        // first and onDestinationReached receives the same JourneyUpdate.
        if (location.distanceTo(destination) <= DESTINATION_RADIUS_METERS) {
            journeyManager.onDestinationReached(journeyUpdate);
            notificationManager.showDestinationReachedNotification();
            // Runs before stopSelf, so tracking turns false at once: fixes already queued are
            // dropped, and the later stopTracking call in onDestroy does nothing.
            stopTracking();
            stopSelf();
        }
    }

    /**
     * Speed in m/s: the fix's own when it has one, else the step over the time between the fixes
     * (0 when that time is unknown).
     */
    private float speedOf(Location location, float step) {
        if (location.hasSpeed()) {
            return location.getSpeed();
        }
        if (lastLocation != null && location.getTime() > lastLocation.getTime()) {
            // Example: 12 m between fixes 4,000 ms apart gives 12 * 1000 / 4000 = 3 m/s. Requiring
            // a later timestamp avoids dividing by zero or by a negative time.
            return step * DateUtils.SECOND_IN_MILLIS / (location.getTime() - lastLocation.getTime());
        }
        return 0;
    }

    private void updateTooFast(float speed) {
        // Any transport type other than CYCLE, including null, gets the walking limit.
        float maxSpeed = transportType == TransportType.CYCLE
                ? MAX_CYCLING_SPEED_METERS_PER_SECOND
                : MAX_WALKING_SPEED_METERS_PER_SECOND;
        boolean nowTooFast = speed > maxSpeed;
        // Only changes are posted: the manager hears true once when the speed crosses the limit,
        // and false once when it falls back to the limit or below.
        if (nowTooFast != tooFast) {
            tooFast = nowTooFast;
            journeyManager.postTooFastUpdate(tooFast);
        }
    }

    /**
     * Runs once, on arrival or when the service is stopped, whichever comes first.
     */
    private void stopTracking() {
        if (tracking) {
            tracking = false;
            if (locationDisposable != null) {
                locationDisposable.dispose();
            }
            journeyManager.onJourneyStop();
            // Passing true also removes the foreground notification.
            stopForeground(true);
        }
    }

    @Override
    public void onDestroy() {
        stopTracking();
        // Also covers a subscription that was still being set up when the destination was reached.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started use only; returning null means clients cannot bind.
        return null;
    }
}
