/*
 * Tests registration. A valid form registers, stores the bearer token and the user, fetches the
 * matches and moves to match selection with the task cleared. The register button's enabled state
 * follows the form's validity. A server error, a closed port and a failed match fetch each show
 * their own dialog, and the terms link and form survive recreation. register() fills the form,
 * taps register and answers the marketing dialog with its first button. Tests that change the
 * healthystadia.api.url property do so before the app builds its API client, and the after-hook
 * calls TestSupport.startServer after every test.
 */
package uk.co.elnotix.healthystadia.sections.signup;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.stream.IntStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.nextStarted;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * Registration, with Yes to marketing emails, against the server stand-in (MockWebServer where the stand-in cannot fail the match
 * fetch, a closed port where there is no server).
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    static {
        TestSupport.startServer();
    }

    /**
     * Kept so recreate() can rebuild the same activity with its saved state.
     */
    private ActivityController<SignUpActivity> controller;
    private SignUpActivity activity;

    @After
    public void pointBackAtTheStandIn() {
        TestSupport.startServer();
    }

    @Test
    public void validFormRegistersStoresTokenAndUserFetchesMatchesThenSelectMatches() {
        // System.nanoTime makes each address unique, so repeated runs do not hit the taken-email
        // reply.
        String email = "ann" + System.nanoTime() + "@example.org";
        register("Ann", email);

        Intent next = nextStarted(activity);
        assertEquals(SelectMatchesActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is set on the start, so back cannot return to sign-up.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ApplicationComponent component = HealthyStadiaApplication.get().applicationComponent();
        // The stored token is "Bearer " followed by 32 lowercase hex characters.
        assertTrue(component.authTokenAccessor().get().matches("Bearer [0-9a-f]{32}"));
        assertEquals(email, component.userRepository().getUser().getEmail());
        // All eleven matches the server has are stored by the end of registration.
        assertEquals(11, component.matchRepository().getAllMatches().size());
    }

    @Test
    public void buttonLooksDisabledUntilEveryCellIsValidAndAnIncompleteClickShowsTheMessage() {
        start();
        View button = activity.findViewById(R.id.register_button);
        View message = activity.findViewById(R.id.form_incomplete_message);
        assertFalse(button.isEnabled());

        // An email without @ keeps the button disabled, and its drawable state lacks
        // state_enabled, so it also looks disabled.
        fill("Ann", "Lee", "ann.example.org", "staff");
        assertFalse(button.isEnabled());
        assertTrue(IntStream.of(button.getDrawableState()).noneMatch(state -> state == android.R.attr.state_enabled));
        // performClick runs the listener even on a disabled view, which is how the incomplete-form
        // message path is reached.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, message.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The message hides again after two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, message.getVisibility());

        // A null fanOrStaff leaves the earlier staff choice checked, so a valid email alone
        // enables the button; an empty first name disables it again.
        fill("Ann", "Lee", "ann@example.org", null);
        assertTrue(button.isEnabled());
        fill("", "Lee", "ann@example.org", null);
        assertFalse(button.isEnabled());
    }

    @Test
    public void takenEmailAndBlankNameShowTheServersMessages() {
        String email = "bob" + System.nanoTime() + "@example.org";
        register("Bob", email);
        // Takes the intent from the first registration so it does not linger.
        nextStarted(activity);

        // The same address in upper case is expected to come back as the conflict message.
        register("Rob", email.toUpperCase());
        assertEquals(activity.getString(R.string.register_error_message_conflict), dialogMessage());
        // A first name of a single space passes the form but is expected to return the
        // incomplete-form message.
        register(" ", "x" + email);
        assertEquals(activity.getString(R.string.form_incomplete_message), dialogMessage());
    }

    @Test
    public void noServerShowsTheConnectionDialog() throws Exception {
        // before the graph builds its API client
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("healthystadia.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        register("Ann", "ann@example.org");
        assertEquals(activity.getString(R.string.connection_error_dialog_message), dialogMessage());
    }

    @Test
    public void failedMatchFetchShowsItsDialogWhoseDismissalGoesHome() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The first reply answers registration with token "abc"; the second fails the match
            // fetch with 500.
            server.enqueue(new MockResponse().setResponseCode(201).setHeader("Content-Type", "application/vnd.api+json")
                    .setBody("{\"data\":{\"type\":\"tokens\",\"id\":\"1\",\"attributes\":{\"token\":\"abc\"}}}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            System.setProperty("healthystadia.api.url", server.url("/").toString());
            register("Ann", "ann@example.org");

            assertEquals(activity.getString(R.string.fetch_matches_fail_dialog_message), dialogMessage());
            // The token is kept as "Bearer abc" even though the fetch failed.
            assertEquals("Bearer abc", HealthyStadiaApplication.get().applicationComponent().authTokenAccessor().get());
            // takeRequest returns the first request, registration, whose body must carry
            // marketingOptIn 1 from the first marketing button.
            assertTrue(server.takeRequest().getBody().readUtf8().contains("\"marketingOptIn\":1"));
            // Dismissing the dialog with back leads to HomeActivity.
            ShadowDialog.getLatestDialog().onBackPressed();
            assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void termsLinkOpensTheBrowserAndTheFormSurvivesRecreation() {
        start();
        activity.findViewById(R.id.terms_and_conditions_link).performClick();
        Intent browser = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.terms_and_conditions_url)), browser.getData());

        fill("Ann", "Lee", "ann@example.org", "staff");
        // recreate() tears down and rebuilds the activity; the three text cells, the staff radio
        // and the enabled button must all come back.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup form = activity.findViewById(R.id.form);
        for (int cell = 0; cell < 3; cell++) {
            assertEquals(new String[]{"Ann", "Lee", "ann@example.org"}[cell],
                    ((EditText) form.getChildAt(cell).findViewById(R.id.form_cell_input)).getText().toString());
        }
        assertTrue(((RadioButton) form.getChildAt(3).findViewWithTag("staff")).isChecked());
        assertTrue(activity.findViewById(R.id.register_button).isEnabled());
    }

    private void start() {
        // Clears dialogs left by an earlier registration, so getLatestDialog returns this
        // screen's.
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        activity = controller.get();
    }

    private void register(String firstName, String email) {
        start();
        fill(firstName, "Lee", email, "fan");
        activity.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog marketing = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.marketing_dialog_title), TestSupport.text(marketing, R.id.title));
        // button1 is the marketing answer whose request body the failed-fetch test checks.
        marketing.findViewById(R.id.button1).performClick();
    }

    private void fill(String firstName, String lastName, String email, String fanOrStaff) {
        // Cells 0 to 2 hold the text inputs and cell 3 the fan or staff choice, found by tag; null
        // leaves the choice untouched, and the idle lets validation run.
        ViewGroup form = activity.findViewById(R.id.form);
        String[] texts = {firstName, lastName, email};
        for (int cell = 0; cell < 3; cell++) {
            ((EditText) form.getChildAt(cell).findViewById(R.id.form_cell_input)).setText(texts[cell]);
        }
        if (fanOrStaff != null) {
            form.getChildAt(3).findViewWithTag(fanOrStaff).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        // The reply can come after the click returns, so the test polls until a dialog shows
        // before reading its message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }
}
