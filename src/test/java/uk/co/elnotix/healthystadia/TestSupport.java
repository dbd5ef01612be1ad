package uk.co.elnotix.healthystadia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.models.builders.JourneyBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.MatchBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.StadiumBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.TeamBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in (stubs/server.js) once per test JVM and points the app at it, and
 * waits for work that the app hands to background threads.
 */
public final class TestSupport {
    private static String serverUrl;

    private TestSupport() {
    }

    /**
     * Call before the app builds its graph (e.g. in a static block or @BeforeClass): sets the two
     * URL properties to the server stand-in on a free local port. Returns its base URL.
     */
    public static synchronized String startServer() {
        if (serverUrl == null) {
            try {
                Process server = new ProcessBuilder("node", new File("stubs/server.js").getAbsolutePath(), "0")
                        .redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
                String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
                serverUrl = line.substring(line.indexOf("http"));
            } catch (Exception e) {
                throw new IllegalStateException("the server stand-in did not start", e);
            }
        }
        System.setProperty("healthystadia.api.url", serverUrl);
        System.setProperty("mapbox.directions.url", serverUrl);
        return serverUrl;
    }

    /**
     * Runs the main looper's tasks until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met within 10 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Saves match id, Netherlands v Denmark at the stadium of the named city ("Amsterdam",
     * "Rotterdam", "Eindhoven" or "Utrecht", as the app's resources name them), with its teams,
     * stadium and city.
     */
    public static Match saveMatch(int id, DateTime dateTime, boolean attending, String cityName) {
        City city = new City();
        city.setId(Math.abs(cityName.hashCode() % 1000));
        city.setName(cityName);
        city.save();
        Stadium stadium = new StadiumBuilder().setId(Math.abs(cityName.hashCode() % 1000)).setName(cityName + " Stadium")
                .setLatitude(52.1).setLongitude(5.1).setAddress("Stadionplein 1").setPostcode("1101 AX").setCity(city).build();
        stadium.save();
        Team home = new TeamBuilder().setId(9).setName("Netherlands").build();
        Team away = new TeamBuilder().setId(3).setName("Denmark").build();
        home.save();
        away.save();
        Match match = new MatchBuilder().setId(id).setDateTime(dateTime).setAttending(attending)
                .setTeamA(home).setTeamB(away).setStadium(stadium).build();
        match.save();
        return match;
    }

    /**
     * Records a journey to the match as the journey screen does on arrival (without its
     * journey-completed flag).
     */
    public static Journey saveJourney(Match match, int metres, TransportType type, double kcal, double co2) {
        Journey journey = new JourneyBuilder().setDistanceInMeters(metres).setDurationInSec(metres / 2)
                .setTransportType(type).setEnergyBurnInKcals(kcal).setCo2SavedInGrams(co2).build();
        journey.save();
        match.setJourney(journey);
        match.save();
        return journey;
    }

    /**
     * The activity that from started last, which must be of the given class, created and resumed.
     */
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the navigation button (back, settings) of the activity's toolbar R.id.toolbar.
     */
    public static void pressToolbarNavigation(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        fail("the toolbar has no navigation button");
    }

    /**
     * A GPS fix at the given place, secondsLater after the previous one on the device's clock (the
     * location manager passes a fix on only when a listener's interval has passed).
     */
    public static void moveTo(double latitude, double longitude, long secondsLater) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondsLater));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does what Android does after the app's startService, stopService or stopSelf calls for the
     * service: returns the controller of the instance now running, or null.
     */
    public static <T extends Service> ServiceController<T> joinService(Class<T> type, ServiceController<T> running) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (running == null && started != null) {
            running = Robolectric.buildService(type, started).create().startCommand(0, 1);
        } else if (started != null) {
            running.withIntent(started).startCommand(0, 2);
        }
        if (running != null && (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null
                || shadowOf(running.get()).isStoppedBySelf())) {
            running.destroy();
            running = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return running;
    }

    /**
     * Hands the result that the finished activity set back to the caller that started it for a
     * result.
     */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the list to the row showing the text (in its view of that id) and taps that view.
     */
    public static void tapRow(RecyclerView list, int textViewId, String text, int tappedViewId) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (text.equals(((TextView) row.findViewById(textViewId)).getText().toString())) {
                row.findViewById(tappedViewId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    /**
     * The intent of the next activity that the given one starts, waiting for the app's background
     * work to start it.
     */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The text of the activity's TextView of that id.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the dialog's TextView of that id.
     */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The ids of the matches, in list order.
     */
    public static List<Integer> ids(List<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match match : matches) {
            ids.add(match.getId());
        }
        return ids;
    }
}
