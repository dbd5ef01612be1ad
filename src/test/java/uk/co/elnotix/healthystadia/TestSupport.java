package uk.co.elnotix.healthystadia;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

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
}
