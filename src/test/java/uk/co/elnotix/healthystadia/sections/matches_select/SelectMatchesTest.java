/*
 * Tests the match selection screen with matches fetched from the server that TestSupport starts
 * once for the class. It covers the list shown after sign-up, tapping to toggle attendance, and
 * confirming, which schedules reminders and goes home. It also covers the city and team filters
 * picked in the list modal and kept for the next opening, and the modal variant opened from the
 * timeline. Before each test the sync runs and blocks on its first emission, so the repository
 * holds the matches before any screen opens. open() stores the new activity in the field that
 * every helper reads.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.modals.list.ListModalActivity;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.ids;
import static uk.co.elnotix.healthystadia.TestSupport.nextStarted;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;
import static uk.co.elnotix.healthystadia.TestSupport.tapRow;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * Picking matches among those the app fetched from the server stand-in (its seed: Rotterdam hosts
 * match 7, Utrecht matches 5 and 9; Scotland plays in 5, France in 7).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMatchesTest {
    static {
        // Static, so the server runs before any test builds the app graph.
        TestSupport.startServer();
    }

    private ApplicationComponent component;
    private SelectMatchesActivity activity;

    @Before
    public void fetchMatches() {
        component = HealthyStadiaApplication.get().applicationComponent();
        // blockingFirst waits until the update emits once.
        component.syncHelper().updateMatches().blockingFirst();
    }

    @Test
    public void afterSignUpTapsToggleAttendingAndConfirmStoresItReschedulesRemindersAndGoesHome() {
        // With match notifications on, confirming must schedule reminder alarms.
        component.matchNotificationsEnabledFlagAccessor().set(true);
        open(false);
        // Opened as the step after sign-up, the screen shows no navigation icon.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // by date, without the past matches 1 to 3; match 4 kicks off late today
        List<Integer> upcoming = ids(shown());
        // Only the tail is compared, since whether match 4 is still listed depends on the time of
        // day the test runs.
        assertEquals(Arrays.asList(5, 6, 7, 8, 9, 10, 11), upcoming.subList(upcoming.size() - 7, upcoming.size()));
        // Worked: if match 4 is still ahead of now the list is 4 plus 5 to 11, eight matches;
        // otherwise seven.
        assertEquals(component.matchRepository().getMatchById(4).getDateTime().isAfterNow() ? 8 : 7, upcoming.size());

        // the first row may kick off within two hours, too soon for a reminder
        List<Match> shown = shown();
        // Rows 1, 2 and 3 are tapped, then 3 again, which toggles it back off and leaves rows 1
        // and 2 attending.
        tapMatch(shown.get(1));
        tapMatch(shown.get(2));
        tapMatch(shown.get(3));
        tapMatch(shown.get(3));
        activity.findViewById(R.id.confirm).performClick();

        // After sign-up, confirming starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(Arrays.asList(shown.get(1).getId(), shown.get(2).getId()),
                ids(component.matchRepository().attendingMatches().blockingFirst()));
        AlarmManager alarms = (AlarmManager) HealthyStadiaApplication.get().getSystemService(Context.ALARM_SERVICE);
        // One alarm per attended match: two.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void cityAndHomeOrAwayTeamFiltersFromTheListModalNarrowTheListAndComeBackAsFavourites() {
        open(false);
        ViewGroup filters = activity.findViewById(R.id.filters);
        ViewGroup parent = (ViewGroup) filters.getParent();
        int index = parent.indexOfChild(filters);
        parent.removeView(filters);
        parent.addView(filters, index);
        choose(0, "Rotterdam", "Utrecht");
        // Cities alone leave 5, 7 and 9; the team filter then drops 9.
        assertEquals(Arrays.asList(5, 7, 9), ids(shown()));
        choose(1, "Scotland", "France");
        assertEquals(Arrays.asList(5, 7), ids(shown()));
        assertEquals("Rotterdam, Utrecht", cellText(0));

        // A fresh activity must restore the chosen filters, so the list and both cells come back.
        open(false);
        assertEquals(Arrays.asList(5, 7), ids(shown()));
        assertEquals("Rotterdam, Utrecht", cellText(0));
        // Ticked as Scotland then France, the team cell reads back in alphabetical order after
        // reopening.
        assertEquals("France, Scotland", cellText(1));
    }

    @Test
    public void fromTheTimelineItIsAModalThatTheCrossClosesUnchangedAndConfirmCloses() {
        open(true);
        // As a modal the toolbar gets a navigation icon, the cross that closes without saving.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        tapMatch(shown().get(1));
        TestSupport.pressToolbarNavigation(activity);
        assertTrue(activity.isFinishing());
        // The tapped match was not stored, because the cross discards the choice.
        assertTrue(component.matchRepository().attendingMatches().blockingFirst().isEmpty());

        open(true);
        Match chosen = shown().get(1);
        tapMatch(chosen);
        activity.findViewById(R.id.confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Collections.singletonList(chosen.getId()), ids(component.matchRepository().attendingMatches().blockingFirst()));
        // In the modal path confirming only finishes; no other screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void open(boolean modal) {
        HealthyStadiaApplication app = HealthyStadiaApplication.get();
        // as the timeline and the sign-up start it
        if (modal) {
            // Both start paths are static calls on the application, and the intent they start is
            // the one used to build the activity, so its extras match the real start.
            SelectMatchesActivity.startModal(app);
        } else {
            SelectMatchesActivity.startAndClearBackStack(app);
        }
        activity = Robolectric.buildActivity(SelectMatchesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling the main looper lets queued work, such as the list load, run before the test
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list modal of filter cell (0 cities, 1 teams), ticks the rows and confirms.
     */
    private void choose(int cell, String... names) {
        ((ViewGroup) activity.findViewById(R.id.filters)).getChildAt(cell).findViewById(R.id.layout).performClick();
        // The filter cell must start ListModalActivity, which is then driven directly.
        ListModalActivity modal = startedActivity(activity, ListModalActivity.class);
        for (String name : names) {
            // Each name is found in the row's text view and that row's checkbox is clicked.
            tapRow(modal.findViewById(R.id.list), R.id.text, name, R.id.checkbox);
        }
        modal.findViewById(R.id.confirm).performClick();
        // Hands the modal's result back to the selection screen, as returning from it would.
        TestSupport.returnResult(activity, modal);
    }

    private String cellText(int cell) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.filters)).getChildAt(cell).findViewById(R.id.field))
                .getText().toString();
    }

    private void tapMatch(Match match) {
        RecyclerView list = activity.findViewById(R.id.fixture_list);
        // Rows are found by their date text, so two matches with the same date string would be
        // indistinguishable here.
        tapRow(list, R.id.date, match.getDateString(), R.id.match_list_item_layout);
    }

    private List<Match> shown() {
        RecyclerView list = activity.findViewById(R.id.fixture_list);
        return ((MatchListAdapter) list.getAdapter()).getMatches();
    }
}
