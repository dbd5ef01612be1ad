/*
 * Carries out the timeline screen's navigation and data loading for its presenter. Navigation
 * calls act on the activity passed in: going back, opening match selection as a modal, or opening
 * match or journey details for a given match. The list of matches comes from the repository's
 * attending-matches stream, which the presenter subscribes to.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.mvp;

import io.reactivex.Observable;

import java.util.List;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;

public class MatchTimelineModel extends BaseModel {

    private final MatchTimelineActivity activity;
    private final MatchRepository matchRepository;

    public MatchTimelineModel(MatchTimelineActivity activity, MatchRepository matchRepository) {
        this.activity = activity;
        this.matchRepository = matchRepository;
    }

    public void goBack(){
        activity.onBackPressed();
    }

    public void goToSelectMatches(){
        SelectMatchesActivity.startModal(activity);
    }

    public void goToMatchInfo(Match match){
        MatchInfoActivity.start(activity, match);
    }

    public void goToJourneyInfo(Match match) {
        JourneyInfoActivity.start(activity, match);
    }

    /**
     * Returns the repository stream unchanged, so the subscriber decides which thread handles its
     * emissions.
     */
    public Observable<List<Match>> matches() {
        return matchRepository.attendingMatches();
    }

}
