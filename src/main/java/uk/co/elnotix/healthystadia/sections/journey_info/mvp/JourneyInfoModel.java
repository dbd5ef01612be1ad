/*
 * Holds the match shown on the journey-info screen and carries out the two navigation actions the
 * presenter triggers: going back and opening stadium info, both through the owning activity.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.mvp;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

public class JourneyInfoModel extends BaseModel {
    private final JourneyInfoActivity activity;
    private final Match match;

    public JourneyInfoModel(final JourneyInfoActivity activity,
                            final Match match) {
        this.activity = activity;
        this.match = match;
    }

    public Match getMatch() {
        return match;
    }

    public void goBack() {
        // Routes through the activity's own back handling, so a toolbar back tap behaves like the
        // system back button.
        activity.onBackPressed();
    }

    public void goToStadiumInfo(Stadium stadium) {
        // Starts a new stadium-info screen for the tapped stadium from this activity.
        StadiumInfoActivity.start(activity, stadium);
    }
}
