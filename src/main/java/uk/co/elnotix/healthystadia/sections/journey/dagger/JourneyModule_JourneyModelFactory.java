/*
 * Builds a JourneyModel by resolving five dependency providers and passing their results to
 * JourneyModule.journeyModel. It holds only the module and the providers. create builds an
 * instance when the component is wired, and get does the work each time it is called. It caches
 * nothing itself, so inside the component it is wrapped in DoubleCheck to yield a single model.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyModel;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;

public final class JourneyModule_JourneyModelFactory implements Factory<JourneyModel> {
  private final JourneyModule module;

  /**
   * Providers rather than values are held, so dependencies are resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<RxLocation> rxLocationProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<JourneyManager> journeyManagerProvider;

  private final Provider<Match> matchProvider;

  private final Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider;

  public JourneyModule_JourneyModelFactory(
      JourneyModule module,
      Provider<RxLocation> rxLocationProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<Match> matchProvider,
      Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider) {
    // These asserts are checked only with assertions enabled; without them a null argument is
    // stored and surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert rxLocationProvider != null;
    this.rxLocationProvider = rxLocationProvider;
    assert rxPermissionsProvider != null;
    this.rxPermissionsProvider = rxPermissionsProvider;
    assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;
    assert matchProvider != null;
    this.matchProvider = matchProvider;
    assert matchJourneyCompletedFlagAccessorProvider != null;
    this.matchJourneyCompletedFlagAccessorProvider = matchJourneyCompletedFlagAccessorProvider;
  }

  @Override
  public JourneyModel get() {
    // Arguments are resolved left to right, so rxLocation is fetched first and the flag accessor
    // last; a null model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.journeyModel(
            rxLocationProvider.get(),
            rxPermissionsProvider.get(),
            journeyManagerProvider.get(),
            matchProvider.get(),
            matchJourneyCompletedFlagAccessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyModel> create(
      JourneyModule module,
      Provider<RxLocation> rxLocationProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<Match> matchProvider,
      Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider) {
    return new JourneyModule_JourneyModelFactory(
        module,
        rxLocationProvider,
        rxPermissionsProvider,
        journeyManagerProvider,
        matchProvider,
        matchJourneyCompletedFlagAccessorProvider);
  }
}
