/*
 * Supplies one application-scoped RxLocation, built on the application context, to the dependency
 * graph.
 */
package uk.co.elnotix.healthystadia.location;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.application.ApplicationContext;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@Module
public class LocationModule {

    /**
     * The scope makes the component reuse one instance rather than build a new one per injection.
     */
    @Provides
    @ApplicationScope
    public RxLocation rxLocation(@ApplicationContext Context context) {
        return new RxLocation(context);
    }

}
