/*
 * Runs the app's start the way Android does, under Robolectric. It resolves the launcher activity
 * from the package manager, builds the splash with that intent, takes the intent the splash
 * starts, and builds the activity that intent names. One test starts with nothing stored, expects
 * the welcome screen and draws it to a PNG. The other stores a token and a user first and expects
 * home.
 */
package uk.co.elnotix.healthystadia.sections.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.welcome.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static uk.co.elnotix.healthystadia.TestSupport.nextStarted;

/**
 * The app's start as Android runs it: the Application from the manifest, the launcher activity,
 * the splash time passing, then the screen it lands on (saved to target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    static {
        // Runs once, when the class is loaded, ahead of every test method in it.
        TestSupport.startServer();
    }

    @Test
    public void withoutTokenTheSplashLandsOnWelcome() throws Exception {
        Activity landed = startFromLauncher();

        assertEquals(WelcomeActivity.class, landed.getClass());
        screenshot(landed, new File("target/start-screen.png"));
    }

    @Test
    public void withStoredTokenAndUserTheSplashLandsOnHome() {
        // Both a token and a saved user are in place before the launch, so the splash has what it
        // needs to go to home.
        HealthyStadiaApplication.get().applicationComponent().authTokenAccessor().set("Bearer t");
        User user = new User();
        user.setEmail("ann@example.org");
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.save();

        assertEquals(HomeActivity.class, startFromLauncher().getClass());
    }

    private static Activity startFromLauncher() {
        // Built as a launcher sends it, then narrowed to the component that resolveActivity finds
        // in the manifest; if no activity answers, resolveActivity returns null and the chain
        // throws a NullPointerException.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("uk.co.elnotix.healthystadia");
        launcher.setComponent(HealthyStadiaApplication.get().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.getComponentName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = nextStarted(splash);
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit intent, because one with no component makes getComponent return
            // null; a missing class becomes an AssertionError, so callers declare no checked
            // exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup() has laid the window out by now, and a zero width or height would make
        // createBitmap throw IllegalArgumentException; quality 100 has no effect on lossless PNG,
        // and the target directory must already exist or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
