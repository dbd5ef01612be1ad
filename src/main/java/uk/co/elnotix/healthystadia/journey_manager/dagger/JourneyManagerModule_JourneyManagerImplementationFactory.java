/*
 * Dagger factory for the JourneyManagerImplementation binding. Each get() asks the context
 * provider for a Context, passes it to JourneyManagerModule.journeyManagerImplementation and
 * throws if the result is null.
 */
package uk.co.elnotix.healthystadia.journey_manager.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerImplementation;

public final class JourneyManagerModule_JourneyManagerImplementationFactory implements Factory<JourneyManagerImplementation> {
  private final JourneyManagerModule module;

  private final Provider<Context> contextProvider;

  public JourneyManagerModule_JourneyManagerImplementationFactory(JourneyManagerModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JourneyManagerImplementation get() {
    // Any caching of the built object comes from how the component wraps this factory, not from
    // this code.
    return Preconditions.checkNotNull(
        module.journeyManagerImplementation(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyManagerImplementation> create(JourneyManagerModule module, Provider<Context> contextProvider) {
    return new JourneyManagerModule_JourneyManagerImplementationFactory(module, contextProvider);
  }
}
