/*
 * Supplies the journey screen's objects, all built around the one JourneyActivity given to the
 * constructor. Every binding is ActivityScope, so the component builds each at most once. The
 * presenter and model are assembled from other bindings; their remaining inputs come from
 * PermissionModule and the application component.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import android.app.Activity;
import android.content.Context;

import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.activity.ActivityContext;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.journey.mvp.DefaultJourneyView;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyModel;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyPresenter;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;

@Module
public class JourneyModule {

    private final JourneyActivity activity;

    public JourneyModule(JourneyActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public JourneyView journeyView() {
        // The result is the object JourneyActivity casts to its map lifecycle callback and sets as
        // content, so DefaultJourneyView must fill both roles.
        return new DefaultJourneyView(activity);
    }

    @Provides @ActivityScope
    public JourneyPresenter journeyPresenter(JourneyView view, JourneyModel model) {
        return new JourneyPresenter(view, model);
    }

    @Provides @ActivityScope
    public JourneyModel journeyModel(RxLocation rxLocation, RxPermissions rxPermissions, JourneyManager journeyManager, Match match, MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor) {
        return new JourneyModel(activity, rxLocation, rxPermissions, journeyManager, match, matchJourneyCompletedFlagAccessor);
    }

    @Provides @ActivityScope
    public Activity activity() {
        return activity;
    }

    @Provides @ActivityScope
    public Match match() {
        // Reads back the Serializable stored by JourneyActivity.start under MATCH; the cast
        // assumes that extra holds a Match.
        return (Match) activity.getIntent().getSerializableExtra(JourneyActivity.MATCH);
    }

    @Provides @ActivityScope @ActivityContext
    public Context context() {
        return activity;
    }
}
