/*
 * Hosts the match timeline screen: onCreate builds an activity-scoped injection component from the
 * application component and a module holding this activity, injects the view and presenter, shows
 * the view's root, then starts the presenter. onDestroy stops the presenter before the framework
 * teardown runs.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.sections.match_timeline.dagger.DaggerMatchTimelineActivityComponent;
import uk.co.elnotix.healthystadia.sections.match_timeline.dagger.MatchTimelineModule;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelinePresenter;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

public class MatchTimelineActivity extends AppCompatActivity {
    /**
     * Launches the screen with a plain intent that carries no extras, so the activity takes no
     * arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MatchTimelineActivity.class);
        context.startActivity(intent);
    }

    @Inject
    MatchTimelinePresenter presenter;
    @Inject
    MatchTimelineView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before setContentView and presenter.onCreate, because both injected
        // fields stay null until inject returns.
        DaggerMatchTimelineActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .matchTimelineModule(new MatchTimelineModule(this))
                .build()
                .inject(this);

        setContentView(this.view.getView());

        this.presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy, while the activity has not yet been
        // torn down.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    MatchTimelineView getView() {
        return this.view;
    }
}
