/*
 * Connects timeline view events to model actions and model data to the view. In onCreate it
 * subscribes to back clicks, plus clicks, the match list and match clicks, observes each on the
 * Android main thread and keeps every subscription through addDisposable. A clicked match is
 * routed by whether it has a journey.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;

public class MatchTimelinePresenter extends BasePresenter {

    private final MatchTimelineView view;
    private final MatchTimelineModel model;

    public MatchTimelinePresenter(MatchTimelineView view, MatchTimelineModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        addDisposable(view.backClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> model.goBack()));

        addDisposable(view.plusClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> model.goToSelectMatches()));

        addDisposable(model.matches()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showMatches));

        addDisposable(view.matchClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(match -> this.handleMatchClicks(match)));
    }

    /**
     * A match with a journey opens journey info, and one whose getJourney returns null opens match
     * info instead.
     */
    final void handleMatchClicks(Match match) {
        if(match.getJourney() != null) {
            model.goToJourneyInfo(match);
        } else {
            model.goToMatchInfo(match);
        }
    }

}
