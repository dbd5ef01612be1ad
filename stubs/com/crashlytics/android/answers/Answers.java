// Stand-in for com.crashlytics.android.answers.Answers (an online analytics service, not served):
// the kit set up through Fabric.with; custom events go to the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final String TAG = "Answers";

    private static Answers instance;

    /**
     * Null until Fabric.with has set up an Answers kit.
     */
    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "Custom event: " + event.eventName);
    }

    @Override
    protected void onInit() {
        instance = this;
    }
}
