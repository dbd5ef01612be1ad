/*
 * Robolectric test that saves one attended match with a cycle journey, opens the journey info
 * screen with that match as its extra, and checks the date, team, journey figures and stadium
 * shown. It then taps the stadium and the toolbar back. The match is read back from the repository
 * after saving, so the extra carries what the database holds, journey included, rather than the
 * object built for saving.
 */
package uk.co.elnotix.healthystadia.sections.journey_info;

import android.content.Intent;
import android.view.View;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

import static org.junit.Assert.assertEquals;
import static uk.co.elnotix.healthystadia.TestSupport.pressToolbarNavigation;
import static uk.co.elnotix.healthystadia.TestSupport.saveJourney;
import static uk.co.elnotix.healthystadia.TestSupport.saveMatch;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;
import static uk.co.elnotix.healthystadia.TestSupport.text;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;
import static uk.co.elnotix.healthystadia.application.enums.TransportType.CYCLE;

/**
 * Journey info of a match with a journey: its date, the match row with the journey's figures, and
 * its stadium.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyInfoTest {

    @Test
    public void journeyInfoShowsTheMatchWithItsJourneyAndOpensTheStadium() {
        // The match is three days old and attended; the numbers passed with the journey reappear
        // below as "4.20", "80" and "610g", so changing them means changing those assertions.
        saveJourney(saveMatch(1, DateTime.now().minusDays(3), true, "Eindhoven"), 4200, CYCLE, 80, 610);
        Match match = HealthyStadiaApplication.get().applicationComponent().matchRepository().getMatchById(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyInfoActivity.class)
                .putExtra(JourneyInfoActivity.MATCH, match);
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the assertions read them.
        JourneyInfoActivity info = Robolectric.buildActivity(JourneyInfoActivity.class, intent).setup().get();

        assertEquals(match.getDateString(), text(info, R.id.date));
        assertEquals("Netherlands", text(info, R.id.team_name_left));
        assertEquals(View.VISIBLE, info.findViewById(R.id.match_timeline_item_journey).getVisibility());
        assertEquals("4.20", text(info, R.id.journey_stats_distance));
        assertEquals("0:35:00", text(info, R.id.journey_stats_time));
        assertEquals("80", text(info, R.id.journey_stats_kcal));
        assertEquals("610g", text(info, R.id.journey_stats_co2));
        assertEquals("Eindhoven Stadium", text(info, R.id.stadium_view_name));

        // The stadium card must start StadiumInfoActivity with the same stadium serialized under
        // its STADIUM extra.
        info.findViewById(R.id.stadium).performClick();
        Stadium stadium = (Stadium) startedActivity(info, StadiumInfoActivity.class).getIntent()
                .getSerializableExtra(StadiumInfoActivity.STADIUM);
        assertEquals("Eindhoven Stadium", stadium.getName());
        pressToolbarNavigation(info);
        // Finishing can land after the click returns, so the test polls instead of asserting once.
        waitFor(info::isFinishing);
    }
}
