/*
 * Adapts the module's matchJourneyCompletedFlagAccessor method to the Factory interface for the
 * injection graph. Each get fetches SharedPreferences from the supplied provider, hands it to the
 * module, and checks the returned accessor is not null. Because get builds a new accessor on each
 * call, single-instance behaviour depends on the caller wrapping this factory.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_MatchJourneyCompletedFlagAccessorFactory implements Factory<MatchJourneyCompletedFlagAccessor> {
  private final SharedPreferenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferenceModule_MatchJourneyCompletedFlagAccessorFactory(
      SharedPreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MatchJourneyCompletedFlagAccessor get() {
    // The module method here always constructs a new accessor, so this null check only fails if
    // that method is changed to return null.
    return Preconditions.checkNotNull(
        module.matchJourneyCompletedFlagAccessor(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchJourneyCompletedFlagAccessor> create(
      SharedPreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferenceModule_MatchJourneyCompletedFlagAccessorFactory(module, sharedPreferencesProvider);
  }
}
