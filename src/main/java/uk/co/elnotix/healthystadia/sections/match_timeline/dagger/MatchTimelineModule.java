/*
 * Supplies the screen's view, model and presenter, each scoped to the activity, and builds the
 * view and the model around the activity passed to the constructor. The presenter is assembled
 * from the view and model the component already holds, so only one of each exists per component.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import android.app.Activity;

import dagger.Provides;

import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.DefaultMatchTimelineView;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineModel;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelinePresenter;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

@dagger.Module
public class MatchTimelineModule {
    /**
     * Held for the lifetime of the module, which is that of its component; the activity creates a
     * new module on each onCreate.
     */
    private final MatchTimelineActivity activity;

    public MatchTimelineModule(MatchTimelineActivity activity) {
        this.activity = activity;
    }

    @ActivityScope @Provides
    public MatchTimelineView matchTimelineView() {
        return new DefaultMatchTimelineView(activity);
    }

    @ActivityScope @Provides
    public MatchTimelinePresenter matchTimelinePresenter(MatchTimelineView view, MatchTimelineModel matchTimelineModel) {
        return new MatchTimelinePresenter(view, matchTimelineModel);
    }

    @ActivityScope @Provides
    public MatchTimelineModel matchTimelineModel(MatchRepository matchRepository) {
        return new MatchTimelineModel(activity, matchRepository);
    }

    /**
     * Exposes the same activity under the plain Activity type, for bindings that ask for that
     * type.
     */
    @ActivityScope @Provides
    public Activity activity() {
        return this.activity;
    }
}
