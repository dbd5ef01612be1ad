/*
 * Opens a match screen for one Match passed in the intent. start puts the match under MATCH, the
 * same string JourneyInfoActivity uses. onCreate builds a Dagger component from the application
 * component and a MatchInfoModule that wraps this activity. It injects the view and presenter,
 * shows the view and calls presenter.onCreate. onDestroy calls presenter.onDestroy before super.
 */
package uk.co.elnotix.healthystadia.sections.match_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.match_info.dagger.DaggerMatchInfoActivityComponent;
import uk.co.elnotix.healthystadia.sections.match_info.dagger.MatchInfoModule;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoPresenter;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

/**
 * Shows one match and starts the journey to its stadium.
 */
public class MatchInfoActivity extends BaseActivity {

    /**
     * Intent extra key of the Match to show; MatchInfoModule reads the same key.
     */
    public static final String MATCH = "match_to_show";

    @Inject MatchInfoView view;
    @Inject MatchInfoPresenter presenter;

    /**
     * Each call opens a new screen with no intent flags, and the match travels as an extra.
     */
    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, MatchInfoActivity.class);
        intent.putExtra(MATCH, match);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // view and presenter stay null until inject runs, and setContentView below relies on that.
        DaggerMatchInfoActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .matchInfoModule(new MatchInfoModule(this))
                .build()
                .inject(this);

        setContentView(view.getView());

        // Runs after setContentView, so the presenter starts with its view already shown.
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
