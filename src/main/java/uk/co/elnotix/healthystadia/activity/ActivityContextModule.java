/*
 * Dagger module that exposes the Context it was built with under the ActivityContext qualifier.
 */
package uk.co.elnotix.healthystadia.activity;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class ActivityContextModule {

    private final Context context;

    public ActivityContextModule(@ActivityContext Context context) {
        this.context = context;
    }

    @Provides
    @ActivityContext
    public Context context() {
        // Returns the same stored instance on every call.
        return context;
    }
}
