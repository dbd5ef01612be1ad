/*
 * Dagger factory for the JourneyManagerServiceInterface binding. Each get() asks the
 * implementation provider for a JourneyManagerImplementation, passes it to
 * JourneyManagerModule.journeyManagerServiceInterface and throws if the result is null.
 */
package uk.co.elnotix.healthystadia.journey_manager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerImplementation;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerServiceInterface;

public final class JourneyManagerModule_JourneyManagerServiceInterfaceFactory implements Factory<JourneyManagerServiceInterface> {
  private final JourneyManagerModule module;

  /**
   * Same provider type as the JourneyManager factory uses; when the component passes both the same
   * scoped provider, the two bindings return one object.
   */
  private final Provider<JourneyManagerImplementation> journeyManagerImplementationProvider;

  public JourneyManagerModule_JourneyManagerServiceInterfaceFactory(JourneyManagerModule module, Provider<JourneyManagerImplementation> journeyManagerImplementationProvider) {
    assert module != null;
    this.module = module;
    assert journeyManagerImplementationProvider != null;
    this.journeyManagerImplementationProvider = journeyManagerImplementationProvider;
  }

  @Override
  public JourneyManagerServiceInterface get() {
    // The module returns its argument unchanged, so a non-null implementation always passes this
    // check.
    return Preconditions.checkNotNull(
        module.journeyManagerServiceInterface(journeyManagerImplementationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wire this factory.
   */
  public static Factory<JourneyManagerServiceInterface> create(JourneyManagerModule module, Provider<JourneyManagerImplementation> journeyManagerImplementationProvider) {
    return new JourneyManagerModule_JourneyManagerServiceInterfaceFactory(module, journeyManagerImplementationProvider);
  }
}
