/*
 * Lists the activity lifecycle events that a view hosting a map needs forwarded, one method per
 * event, so the activity can pass each one on.
 */
package uk.co.elnotix.healthystadia.sections.journey.mapbox;

import android.os.Bundle;

public interface MapViewLifeCycleCallback {
    void onActivityCreate(Bundle savedInstanceState);

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivitySaveInstanceState(Bundle outState);

    void onActivityLowMemory();

    void onActivityDestroy();
}
