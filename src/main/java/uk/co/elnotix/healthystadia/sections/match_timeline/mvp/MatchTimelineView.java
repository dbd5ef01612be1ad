/*
 * Defines what the timeline presenter needs from its screen: streams of back, plus and match
 * clicks, and a way to show a list of matches.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.mvp;

import io.reactivex.Observable;

import java.util.List;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;

public interface MatchTimelineView extends BaseView {
    Observable<Object> plusClicks();
    Observable<Match> matchClicks();
    void showMatches(List<Match> matches);
    Observable<Object> backClicks();
}
