/*
 * Shows one stadium, which start passes in as an intent extra. onCreate builds a Dagger component
 * that injects the presenter and view. The injected view must also implement
 * MapViewLifeCycleCallback, and every activity lifecycle event is forwarded to it. The map
 * therefore sees create, start, resume, pause, stop, save-state, low-memory and destroy in step
 * with the activity.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.journey.mapbox.MapViewLifeCycleCallback;
import uk.co.elnotix.healthystadia.sections.stadium_info.dagger.DaggerStadiumInfoActivityComponent;
import uk.co.elnotix.healthystadia.sections.stadium_info.dagger.StadiumInfoModule;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoPresenter;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

public class StadiumInfoActivity extends AppCompatActivity {

    /**
     * The extra key under which start stores the stadium.
     */
    public static final String STADIUM = "stadium_to_show";

    @Inject StadiumInfoPresenter presenter;
    @Inject StadiumInfoView view;

    MapViewLifeCycleCallback mapViewLifeCycleCallback;

    public static void start(Context context, Stadium stadium) {
        Intent intent = new Intent(context, StadiumInfoActivity.class);
        intent.putExtra(STADIUM, stadium);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish first, because the view and presenter are used in the lines
        // below.
        DaggerStadiumInfoActivityComponent
                .builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .stadiumInfoModule(new StadiumInfoModule(this))
                .build()
                .inject(this);

        // The cast throws ClassCastException if the injected view does not implement the callback.
        // The null checks in later callbacks only matter if onCreate failed before this line.
        mapViewLifeCycleCallback = (MapViewLifeCycleCallback) view;
        // The map gets the saved state before the view is attached with setContentView.
        mapViewLifeCycleCallback.onActivityCreate(savedInstanceState);

        setContentView(view.getView());
        // The presenter starts only after the view is on screen.
        presenter.onCreate();
    }

    /**
     * Package-private access to the injected view.
     */
    StadiumInfoView getView() {
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivitySaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down first, before the activity and then the map are destroyed.
        presenter.onDestroy();
        super.onDestroy();
        if (mapViewLifeCycleCallback != null) {
            mapViewLifeCycleCallback.onActivityDestroy();
        }
    }
}
