/*
 * Supplies the match-info screen's objects: the view, model and presenter, the activity itself and
 * the Match to show. Each is built from the one MatchInfoActivity this module is created with.
 * Every method is ActivityScope, so the component reuses one instance of each for that activity.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.DefaultMatchInfoView;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoModel;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoPresenter;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

@Module
public class MatchInfoModule {
    /**
     * Backs both the Activity binding and the intent lookup in match(), and is passed into the
     * view and model.
     */
    private final MatchInfoActivity activity;

    public MatchInfoModule(final MatchInfoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public MatchInfoView matchInfoView() {
        return new DefaultMatchInfoView(activity);
    }

    /**
     * Receives the view and model as parameters, so the component decides their instances rather
     * than this method creating them.
     */
    @Provides
    @ActivityScope
    public MatchInfoPresenter matchInfoPresenter(final MatchInfoView view,
                                                 final MatchInfoModel model) {
        return new MatchInfoPresenter(view, model);
    }

    @Provides
    @ActivityScope
    public MatchInfoModel matchInfoModel(final Match matchToShow,
                                         final RxPermissions rxPermissions) {
        return new MatchInfoModel(activity, matchToShow, rxPermissions);
    }

    @Provides
    @ActivityScope
    public Activity activity() {
        return activity;
    }

    /**
     * Reads the match from the intent extra under MatchInfoActivity.MATCH. A missing extra yields
     * null, which the caller's null check rejects with a NullPointerException. An extra of another
     * type fails the cast with a ClassCastException.
     */
    @Provides
    @ActivityScope
    public Match match() {
        return (Match) activity.getIntent().getSerializableExtra(MatchInfoActivity.MATCH);
    }
}
