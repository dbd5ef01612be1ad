/*
 * Supplies the journey info screen's parts from the activity the module was constructed with.
 * These are a view and a model wrapping that activity, a presenter joining the view and model, the
 * activity itself, and the match carried in the activity's launch intent. The model receives its
 * match as a parameter, so the component decides where the match comes from. Every method is
 * activity-scoped, and the generated component caches each value it uses.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.DefaultJourneyInfoView;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoModel;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoPresenter;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

@Module
public class JourneyInfoModule {

    private final JourneyInfoActivity activity;

    public JourneyInfoModule(JourneyInfoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public JourneyInfoView journeyInfoView() {
        return new DefaultJourneyInfoView(activity);
    }

    @Provides
    @ActivityScope
    public JourneyInfoPresenter journeyInfoPresenter(JourneyInfoView view, JourneyInfoModel model) {
        return new JourneyInfoPresenter(view, model);
    }

    @Provides
    @ActivityScope
    public JourneyInfoModel journeyInfoModel(Match match) {
        return new JourneyInfoModel(activity, match);
    }

    @Provides
    @ActivityScope
    public Activity activity() {
        return activity;
    }

    @Provides
    @ActivityScope
    public Match match() {
        // Reads the serialized match stored under the activity's MATCH key. If the intent has no
        // such extra, this returns null, and the factory's checkNotNull then throws.
        return (Match) activity.getIntent().getSerializableExtra(JourneyInfoActivity.MATCH);
    }

}
