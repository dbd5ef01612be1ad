/*
 * Dagger module that supplies the application Context as an ApplicationScope singleton.
 */
package uk.co.elnotix.healthystadia.application;

import android.content.Context;

import dagger.Provides;

import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@dagger.Module
public class ApplicationContextModule {

    private final Context context;

    public ApplicationContextModule(@ApplicationContext Context context) {
        // Because it stores getApplicationContext(), passing in an Activity does not keep that
        // Activity alive for the component's lifetime.
        this.context = context.getApplicationContext();
    }

    @Provides
    @ApplicationContext
    @ApplicationScope
    public Context context() {
        return context;
    }
}
