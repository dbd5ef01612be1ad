/*
 * Drives EditProfileActivity, in most tests against a user that register first creates through
 * syncHelper, so the app holds that user and a token before the screen opens. type fills the
 * form's EditTexts in on-screen order (first name, last name, email), and confirm fires the
 * toolbar's confirm action. The tests then check the stored user, the inline incomplete message,
 * or, through confirmAndAwaitDialog, which error text a dialog shows. The last test points the API
 * URL at a closed local port to get a connection failure, and restores the URL afterwards.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.network.resources.UserResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.pressToolbarNavigation;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * Editing the profile against the server stand-in, with a user registered there through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    static {
        // This static initializer runs once when the class is initialized, before any test uses
        // the server.
        TestSupport.startServer();
    }

    /**
     * A base-36 nanosecond suffix keeps the email addresses registered by each test distinct from
     * those of other tests and earlier runs.
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    @Test
    public void theStoredUserIsEditedAndSent() {
        register("Ann", "Lee", "ann" + id + "@example.org");
        Activity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The form opens filled from the stored user, in first name, last name, email order.
        assertEquals(Arrays.asList("Ann", "Lee", "ann" + id + "@example.org"), texts(activity));

        type(activity, "Anna", "Berg", "anna" + id + "@example.org");
        confirm(activity);

        // The activity finishes only after the request, so the test polls with waitFor rather than
        // checking at once.
        waitFor(activity::isFinishing);
        User user = component().userRepository().getUser();
        assertEquals("Anna Berg anna" + id + "@example.org", user.getFirstName() + " " + user.getLastName() + " " + user.getEmail());
    }

    @Test
    public void anInvalidFieldShowsTheIncompleteMessageAndCancelCloses() {
        register("Bob", "Hill", "bob" + id + "@example.org");
        Activity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        // An email without "@" is handled on screen: the inline message shows, the activity stays
        // open, and the stored user is untouched.
        type(activity, "Bob", "Hill", "bob.example.org");
        confirm(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_incomplete_message).getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals("Bob", component().userRepository().getUser().getFirstName());

        pressToolbarNavigation(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled so that the navigation press takes effect before isFinishing is
        // read.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedChangesShowTheServersReasonAndKeepTheLocalUser() {
        register("Cat", "Moss", "cat" + id + "@example.org");
        // Dan is registered straight through the api, so only the server learns of him and the app
        // keeps Cat.
        UserResource other = resource("Dan", "Ng", "dan" + id + "@example.org");
        component().api().register(new JSONAPIDocument<>(other)).blockingFirst();
        Activity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        // "DAN" in capitals still conflicts with Dan's address, so the server matches emails
        // regardless of case.
        type(activity, "Cat", "Moss", "DAN" + id + "@example.org");
        assertEquals(R.string.register_error_message_conflict, confirmAndAwaitDialog(activity));
        // A first name of two spaces brings a dialog with the incomplete-form text.
        type(activity, "  ", "Moss", "cat" + id + "@example.org");
        assertEquals(R.string.form_incomplete_message, confirmAndAwaitDialog(activity));
        // A token the server does not recognise makes it refuse the next change as forbidden.
        component().authTokenAccessor().set("Bearer unknown");
        type(activity, "Cathy", "Moss", "cat" + id + "@example.org");
        assertEquals(R.string.error_message_forbidden, confirmAndAwaitDialog(activity));

        assertFalse(activity.isFinishing());
        // After three refusals, the local user is still Cat.
        assertEquals("Cat", component().userRepository().getUser().getFirstName());
    }

    @Test
    public void noServerShowsTheConnectionDialog() throws Exception {
        // A token and a local user are stored directly, with no registration, so the screen has a
        // user to edit.
        component().authTokenAccessor().set("Bearer t");
        resource("Eve", "Oak", "eve@example.org").getUser().save();
        String url = System.getProperty("healthystadia.api.url");
        // Port 0 lets the OS pick a free port. The socket closes when the try block ends, so
        // nothing listens there when the app connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("healthystadia.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            Activity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
            type(activity, "Eva", "Oak", "eve" + id + "@example.org");
            assertEquals(R.string.connection_error_dialog_message, confirmAndAwaitDialog(activity));
        } finally {
            // Restoring in finally returns the original address even when the assertion fails.
            System.setProperty("healthystadia.api.url", url);
        }
    }

    private static ApplicationComponent component() {
        return HealthyStadiaApplication.get().applicationComponent();
    }

    private static UserResource resource(String firstName, String lastName, String email) {
        UserResource user = new UserResource();
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setEmail(email);
        user.setFanOrStaff("fan");
        return user;
    }

    /** Registers through the app, which stores the server's token and the user. */
    private static void register(String firstName, String lastName, String email) {
        assertTrue(component().syncHelper().register(resource(firstName, lastName, email)).blockingFirst().isSuccessful());
    }

    /**
     * The walk is depth-first in child order, so inputs are listed as they appear in the layout.
     */
    private static List<EditText> inputs(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (EditText input : inputs(activity.findViewById(R.id.form), new ArrayList<>())) {
            texts.add(input.getText().toString());
        }
        return texts;
    }

    private static void type(Activity activity, String... values) {
        List<EditText> inputs = inputs(activity.findViewById(R.id.form), new ArrayList<>());
        // Inputs beyond values.length keep their current text.
        for (int i = 0; i < values.length; i++) {
            inputs.get(i).setText(values[i]);
        }
    }

    private static void confirm(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // assertTrue checks that the toolbar menu had a confirm item and handled it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.confirm, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms, waits for the error dialog, returns which message it shows and closes it. */
    private static int confirmAndAwaitDialog(Activity activity) {
        confirm(activity);
        // Requiring isShowing stops a dialog from an earlier call that has since closed from
        // satisfying the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(R.id.button1).performClick();
        // ButterKnife's click debounce (shared by all views) lifts on the next main looper turn
        shadowOf(Looper.getMainLooper()).idle();
        // The shown text is mapped back to one of four string ids so callers compare resource ids.
        // Any other text fails the test.
        for (int res : new int[] {R.string.register_error_message_conflict, R.string.form_incomplete_message,
                R.string.error_message_forbidden, R.string.connection_error_dialog_message}) {
            if (activity.getString(res).equals(message)) {
                return res;
            }
        }
        throw new AssertionError("unexpected message " + message);
    }
}
