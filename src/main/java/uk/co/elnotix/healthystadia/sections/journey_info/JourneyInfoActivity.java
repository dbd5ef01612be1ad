/*
 * Opens a screen for one Match passed as an intent extra. start packs the match under MATCH.
 * onCreate builds the Dagger component with a module around this activity, sets the injected view
 * as content and starts the presenter. onDestroy stops the presenter before the activity ends.
 */
package uk.co.elnotix.healthystadia.sections.journey_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.journey_info.dagger.DaggerJourneyInfoActivityComponent;
import uk.co.elnotix.healthystadia.sections.journey_info.dagger.JourneyInfoModule;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoPresenter;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

/**
 * Shows the journey made to a match.
 */
public class JourneyInfoActivity extends BaseActivity {

    /**
     * Intent extra key of the Match to show; JourneyInfoModule reads the same key.
     */
    public static final String MATCH = "match_to_show";

    @Inject JourneyInfoView view;
    @Inject JourneyInfoPresenter presenter;

    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, JourneyInfoActivity.class);
        // putExtra accepts the Match, so Match must be Serializable or Parcelable for this call to
        // compile.
        intent.putExtra(MATCH, match);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dagger fills view and presenter here; both are null before inject runs.
        DaggerJourneyInfoActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .journeyInfoModule(new JourneyInfoModule(this))
                .build()
                .inject(this);

        // Content is set before presenter.onCreate, so the presenter starts with its view already
        // shown.
        setContentView(view.getView());

        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
