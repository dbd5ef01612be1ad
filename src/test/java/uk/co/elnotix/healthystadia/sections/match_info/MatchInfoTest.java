/*
 * Tests the match info screen: what it shows for a saved match, when the start-journey button is
 * hidden, disabled or enabled relative to the match day, and that a tap starts JourneyActivity
 * only once fine location permission is held. Each test saves matches through TestSupport, opens
 * the screen with open() and checks the journey start through journeyStartedFrom(), which also
 * asserts the target class. Permission is granted or denied on the application shadow, and in the
 * first two tests this happens before the screen opens.
 */
package uk.co.elnotix.healthystadia.sections.match_info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.nextStarted;
import static uk.co.elnotix.healthystadia.TestSupport.saveMatch;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;
import static uk.co.elnotix.healthystadia.TestSupport.text;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * Match info: the match shown, its stadium, and the start-journey button with its location
 * permission.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchInfoTest {

    @Test
    public void matchInfoShowsTheMatchAndStartsTheJourneyOnMatchDay() {
        Match match = saveMatch(1, DateTime.now(), true, "Rotterdam");
        // Granted up front, so the start-journey tap goes straight to JourneyActivity without the
        // explanation dialog that the third test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MatchInfoActivity info = open(match);

        assertEquals(match.getDateString(), text(info, R.id.date));
        assertEquals("Netherlands", text(info, R.id.team_name_left));
        assertEquals("Denmark", text(info, R.id.team_name_right));
        assertEquals("Rotterdam Stadium", text(info, R.id.stadium_view_name));
        info.findViewById(R.id.stadium).performClick();
        Stadium stadium = (Stadium) startedActivity(info, StadiumInfoActivity.class).getIntent()
                .getSerializableExtra(StadiumInfoActivity.STADIUM);
        assertEquals("Rotterdam Stadium", stadium.getName());

        // The journey screen gets the match under its MATCH extra; id 1 is the match saved above.
        info.findViewById(R.id.start_journey_button).performClick();
        assertEquals(1, ((Match) journeyStartedFrom(info).getSerializableExtra(JourneyActivity.MATCH)).getId());
    }

    @Test
    public void startJourneyIsHiddenAfterTheMatchDayDisabledBeforeItAndEnabledOnIt() {
        // The three matches sit one minute before today's midnight, at tomorrow's midnight and
        // exactly at today's midnight, so both edges of "today" are checked.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        View past = open(saveMatch(1, today.minusMinutes(1), true, "Utrecht")).findViewById(R.id.start_journey_button);
        View early = open(saveMatch(2, today.plusDays(1), true, "Utrecht")).findViewById(R.id.start_journey_button);
        View first = open(saveMatch(3, today, true, "Utrecht")).findViewById(R.id.start_journey_button);

        // Yesterday's match hides the button, tomorrow's shows it but disabled, and today's, even
        // at 00:00, shows it enabled.
        assertEquals(View.GONE, past.getVisibility());
        assertEquals(View.VISIBLE, early.getVisibility());
        assertFalse(early.isEnabled());
        assertTrue(first.isEnabled() && first.getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutLocationPermissionTheReasonIsShownAndRetryAsksAgain() {
        // Denied before opening, so the tap must show the explanation dialog instead of starting
        // the journey.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MatchInfoActivity info = open(saveMatch(1, DateTime.now(), true, "Utrecht"));

        info.findViewById(R.id.start_journey_button).performClick();
        // The dialog can appear after the click returns, hence polling ShadowDialog's latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.permission_explanation_title), text(reason, R.id.title));
        assertNull(shadowOf(info).getNextStartedActivity());

        // The first retry still lacks permission, so the dialog must stay up; only after granting
        // does the second retry close it and start the journey.
        reason.findViewById(R.id.button2).performClick();
        waitFor(reason::isShowing);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        reason.findViewById(R.id.button2).performClick();
        assertFalse(reason.isShowing());
        assertEquals(1, ((Match) journeyStartedFrom(info).getSerializableExtra(JourneyActivity.MATCH)).getId());
    }

    /**
     * Puts the match under MATCH and brings the activity to resumed, so every test sees a fully
     * laid-out screen.
     */
    private static MatchInfoActivity open(Match match) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class)
                .putExtra(MatchInfoActivity.MATCH, match);
        return Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
    }

    private static Intent journeyStartedFrom(MatchInfoActivity info) {
        Intent started = nextStarted(info);
        // Checking the class keeps an intent to any other screen from passing as a journey start.
        assertEquals(JourneyActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
