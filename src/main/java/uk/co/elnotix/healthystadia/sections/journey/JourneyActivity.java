/*
 * Hosts the journey screen. onCreate builds a per-activity Dagger component, injects the view and
 * presenter, sets the view's root as content, and then starts the presenter. The injected view
 * also serves as a map lifecycle callback, so each lifecycle event is forwarded to it. Back
 * presses only emit events through backPresses(); the screen is left only through goBack.
 */
package uk.co.elnotix.healthystadia.sections.journey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.journey.dagger.DaggerJourneyActivityComponent;
import uk.co.elnotix.healthystadia.sections.journey.dagger.JourneyModule;
import uk.co.elnotix.healthystadia.sections.journey.mapbox.MapViewLifeCycleCallback;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyPresenter;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;

public class JourneyActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the match; JourneyModule reads it back with this
     * same key.
     */
    public static final String MATCH = "extra_match";
    @Inject JourneyView view;
    @Inject JourneyPresenter presenter;
    MapViewLifeCycleCallback mapViewLifeCycleCallback;
    /**
     * As a PublishSubject, it delivers each back press only to observers subscribed at that
     * moment; presses made before any subscription are dropped.
     */
    PublishSubject<Object> backPressesPublishSubject = PublishSubject.create();

    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, JourneyActivity.class);

        intent.putExtra(MATCH, match);

        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerJourneyActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .journeyModule(new JourneyModule(this))
                .build()
                .inject(this);

        // The cast requires the injected JourneyView to also implement MapViewLifeCycleCallback,
        // or it throws ClassCastException.
        mapViewLifeCycleCallback = (MapViewLifeCycleCallback) view;

        // The map receives the creation call before setContentView puts the view on screen and
        // before the presenter starts.
        mapViewLifeCycleCallback.onActivityCreate(savedInstanceState);

        setContentView(view.getView());

        presenter.onCreate();
    }

    JourneyView getView() {
        return view;
    }

    @Override public void onBackPressed() {
        // Overrides the default behaviour, so pressing back never finishes the activity by itself;
        // only a call to goBack does.
        backPressesPublishSubject.onNext(new Object());
    }

    public void goBack() {
        // Calls the superclass handler directly, bypassing the override above so the press is not
        // published again.
        super.onBackPressed();
    }

    public Observable<Object> backPresses() {
        return backPressesPublishSubject;
    }

    @Override protected void onStart() {
        super.onStart();

        // The callback is assigned only in onCreate; these null checks stop lifecycle forwarding
        // from failing if it was never set.
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityStart();
        }
    }

    @Override protected void onResume() {
        super.onResume();

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityResume();
        }
    }

    @Override protected void onPause() {
        super.onPause();

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityPause();
        }
    }

    @Override protected void onStop() {
        super.onStop();

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityStop();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivitySaveInstanceState(outState);
        }
    }

    @Override public void onLowMemory() {
        super.onLowMemory();

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityLowMemory();
        }
    }

    @Override protected void onDestroy() {
        // The presenter is shut down before the activity's own teardown, while the map is
        // destroyed after it.
        presenter.onDestroy();

        super.onDestroy();

        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityDestroy();
        }
    }
}
