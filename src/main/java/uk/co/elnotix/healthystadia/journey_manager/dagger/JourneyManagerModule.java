/*
 * Dagger module that builds a JourneyManagerImplementation from the application Context and
 * exposes that same object under two interfaces. All three providers are @ApplicationScope, and
 * the two interface bindings receive the implementation as a parameter instead of constructing
 * one, so both resolve to the single shared object.
 */
package uk.co.elnotix.healthystadia.journey_manager.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.application.ApplicationContext;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerImplementation;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerServiceInterface;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

/**
 * One JourneyManagerImplementation for the application, handed out both to the screens
 * (JourneyManager) and to JourneyService (JourneyManagerServiceInterface).
 */
@Module
public class JourneyManagerModule {

    @Provides
    @ApplicationScope
    public JourneyManagerImplementation journeyManagerImplementation(@ApplicationContext Context context) {
        return new JourneyManagerImplementation(context);
    }

    @Provides
    @ApplicationScope
    public JourneyManager journeyManager(JourneyManagerImplementation journeyManagerImplementation) {
        // Returns its argument unchanged; only the declared type differs.
        return journeyManagerImplementation;
    }

    @Provides
    @ApplicationScope
    public JourneyManagerServiceInterface journeyManagerServiceInterface(JourneyManagerImplementation journeyManagerImplementation) {
        // Same object as journeyManager, so screens and the service see one state.
        return journeyManagerImplementation;
    }
}
