/*
 * Tests the timeline of attended matches: which rows it lists and in what order, the day dividers,
 * the toolbar edit item that opens match selection as a modal whose confirmed choice shows up back
 * in the timeline, and which screen a row opens depending on whether its match has a journey.
 * Matches are dated relative to tomorrow's midnight, so their order holds whenever the tests run.
 * rows() reads the RecyclerView's laid-out children while matches() reads the adapter's list, so
 * only row checks depend on layout having happened.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.MatchListAdapter;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.elnotix.healthystadia.TestSupport.ids;
import static uk.co.elnotix.healthystadia.TestSupport.pressToolbarNavigation;
import static uk.co.elnotix.healthystadia.TestSupport.saveJourney;
import static uk.co.elnotix.healthystadia.TestSupport.saveMatch;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;
import static uk.co.elnotix.healthystadia.application.enums.TransportType.WALK;

/**
 * The timeline of attended matches: its rows and day dividers, the plus that opens the match
 * selection, the screen each row opens, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTimelineTest {
    /**
     * Start of tomorrow, recomputed before each test so every test dates its matches from the same
     * midnight.
     */
    private DateTime tomorrow;

    @Before
    public void setUp() {
        tomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1);
    }

    @Test
    public void timelineListsAttendedMatchesAndFollowsTheSelectionMadeFromPlus() {
        // Match 3 is not attended, so the timeline first holds only 2 and 1, in kick-off order: 2
        // tomorrow at 15:00, then 1 three days out.
        saveMatch(1, tomorrow.plusDays(2).plusHours(18), true, "Utrecht");
        saveMatch(2, tomorrow.plusHours(15), true, "Amsterdam");
        saveMatch(3, tomorrow.plusDays(1).plusHours(20), false, "Rotterdam");
        MatchTimelineActivity timeline = Robolectric.buildActivity(MatchTimelineActivity.class).setup().get();
        // The rows come from a load that can finish after setup, so the test polls for two
        // laid-out rows.
        waitFor(() -> rows(timeline).size() == 2);
        assertEquals(Arrays.asList(2, 1), ids(matches(timeline)));

        ((Toolbar) timeline.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit, 0);
        // The selection screen must be opened with IS_MODAL set to true.
        SelectMatchesActivity select = startedActivity(timeline, SelectMatchesActivity.class);
        assertTrue(select.getIntent().getBooleanExtra(SelectMatchesActivity.IS_MODAL, false));
        RecyclerView fixtures = select.findViewById(R.id.fixture_list);
        // Waits for all three saved matches in the adapter and at least two laid-out rows before
        // tapping the row at index 1.
        waitFor(() -> fixtures.getAdapter().getItemCount() == 3 && fixtures.getChildCount() > 1);
        fixtures.getChildAt(1).performClick();
        // The tap toggles attending on the adapter's match at index 1; the result below expects
        // that to be match 3.
        waitFor(() -> ((MatchListAdapter) fixtures.getAdapter()).getMatches().get(1).isAttending());
        ((Toolbar) select.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.confirm, 0);
        waitFor(select::isFinishing);

        // After confirm the timeline reloads with three matches, kick-off order 2, 3, 1.
        waitFor(() -> matches(timeline).size() == 3);
        assertEquals(Arrays.asList(2, 3, 1), ids(matches(timeline)));
        pressToolbarNavigation(timeline);
        waitFor(timeline::isFinishing);
    }

    @Test
    public void aDividerWithTheDateHeadsTheFirstMatchOfEachDay() {
        // Matches 1 and 2 share tomorrow, 3 and 4 share the next day at 00:30 and 23:30, and 5 is
        // alone, so dividers are expected on rows 0, 2 and 4.
        saveMatch(1, tomorrow.withTime(15, 0, 0, 0), true, "Utrecht");
        saveMatch(2, tomorrow.withTime(20, 45, 0, 0), true, "Amsterdam");
        saveMatch(3, tomorrow.plusDays(1).withTime(0, 30, 0, 0), true, "Rotterdam");
        saveMatch(4, tomorrow.plusDays(1).withTime(23, 30, 0, 0), true, "Eindhoven");
        saveMatch(5, tomorrow.plusDays(2).plusHours(18), true, "Utrecht");
        MatchTimelineActivity timeline = Robolectric.buildActivity(MatchTimelineActivity.class).setup().get();
        waitFor(() -> rows(timeline).size() == 5);

        List<Boolean> dividers = new ArrayList<>();
        for (View row : rows(timeline)) {
            TextView divider = row.findViewById(R.id.match_timeline_item_date);
            dividers.add(divider.getVisibility() == View.VISIBLE);
        }
        assertEquals(Arrays.asList(true, false, true, false, true), dividers);
        TextView third = rows(timeline).get(2).findViewById(R.id.match_timeline_item_date);
        // The divider on the third row must read that match's date string.
        assertEquals(matches(timeline).get(2).getDateString(), third.getText().toString());
    }

    @Test
    public void aMatchWithAJourneyOpensJourneyInfoAndOneWithoutOpensMatchInfo() {
        // Match 1 is two days before tomorrow and gets a walking journey, so it sorts first; match
        // 2 has none.
        saveJourney(saveMatch(1, tomorrow.minusDays(2), true, "Utrecht"), 1500, WALK, 85, 200);
        saveMatch(2, tomorrow, true, "Amsterdam");
        MatchTimelineActivity timeline = Robolectric.buildActivity(MatchTimelineActivity.class).setup().get();
        waitFor(() -> rows(timeline).size() == 2);
        // Only the row with a journey shows its journey block; the row without hides both the
        // journey and the stats.
        assertEquals(View.VISIBLE, rows(timeline).get(0).findViewById(R.id.match_timeline_item_journey).getVisibility());
        assertEquals(View.GONE, rows(timeline).get(1).findViewById(R.id.match_timeline_item_journey).getVisibility());
        assertEquals(View.GONE, rows(timeline).get(1).findViewById(R.id.match_timeline_item_stats).getVisibility());

        rows(timeline).get(0).findViewById(R.id.match_timeline_item_row).performClick();
        // A row with a journey opens JourneyInfoActivity and one without opens MatchInfoActivity,
        // each carrying its own match.
        assertEquals(1, shown(startedActivity(timeline, JourneyInfoActivity.class)));
        rows(timeline).get(1).findViewById(R.id.match_timeline_item_row).performClick();
        assertEquals(2, shown(startedActivity(timeline, MatchInfoActivity.class)));
    }

    private static int shown(Activity activity) {
        // Both info screens are expected to read the match under the same "match_to_show" key.
        return ((Match) activity.getIntent().getSerializableExtra("match_to_show")).getId();
    }

    private static List<View> rows(MatchTimelineActivity timeline) {
        RecyclerView list = timeline.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        // Only laid-out children are collected, so a row scrolled out of view would be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<Match> matches(MatchTimelineActivity timeline) {
        // The adapter's whole list, independent of what is laid out.
        return ((MatchTimelineAdapter) ((RecyclerView) timeline.findViewById(R.id.recycler_view)).getAdapter())
                .getMatchesList();
    }
}
