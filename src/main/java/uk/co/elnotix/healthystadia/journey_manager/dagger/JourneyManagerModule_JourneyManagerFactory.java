/*
 * Dagger factory for the JourneyManager binding. Each get() asks the implementation provider for a
 * JourneyManagerImplementation, passes it to JourneyManagerModule.journeyManager and throws if the
 * result is null.
 */
package uk.co.elnotix.healthystadia.journey_manager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerImplementation;

public final class JourneyManagerModule_JourneyManagerFactory implements Factory<JourneyManager> {
  private final JourneyManagerModule module;

  /**
   * Held as a Provider rather than an instance, so each get() receives whatever the component's
   * provider returns; a scoped provider gives the same object every time.
   */
  private final Provider<JourneyManagerImplementation> journeyManagerImplementationProvider;

  public JourneyManagerModule_JourneyManagerFactory(JourneyManagerModule module, Provider<JourneyManagerImplementation> journeyManagerImplementationProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert journeyManagerImplementationProvider != null;
    this.journeyManagerImplementationProvider = journeyManagerImplementationProvider;
  }

  @Override
  public JourneyManager get() {
    return Preconditions.checkNotNull(
        module.journeyManager(journeyManagerImplementationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wire this factory.
   */
  public static Factory<JourneyManager> create(JourneyManagerModule module, Provider<JourneyManagerImplementation> journeyManagerImplementationProvider) {
    return new JourneyManagerModule_JourneyManagerFactory(module, journeyManagerImplementationProvider);
  }
}
