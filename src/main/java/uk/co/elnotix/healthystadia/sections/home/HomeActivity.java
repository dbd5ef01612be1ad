package uk.co.elnotix.healthystadia.sections.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.home.dagger.DaggerHomeActivityComponent;
import uk.co.elnotix.healthystadia.sections.home.dagger.HomeModule;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomePresenter;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;

/**
 * Home screen with the user's totals and the next match.
 */
public class HomeActivity extends BaseActivity {

    @Inject HomeView view;
    @Inject HomePresenter presenter;

    /**
     * Home is the root of the app once a user exists: NEW_TASK with CLEAR_TASK empties the task
     * (splash, sign-up, select matches or a finished journey), so Back from home leaves the app.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerHomeActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

        setContentView(view.getView());

        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs matches and journeys and asks the reminder questions on every resume.
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
