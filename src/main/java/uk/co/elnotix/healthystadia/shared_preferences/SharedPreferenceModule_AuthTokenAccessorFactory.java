/*
 * Wraps the module's authTokenAccessor method as a Factory so the injection graph can build an
 * AuthTokenAccessor on demand. Each get call asks the SharedPreferences provider for its instance,
 * passes it to the module method, and rejects a null result. get does not cache, so any reuse
 * under the scope is handled by whoever holds this factory.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_AuthTokenAccessorFactory implements Factory<AuthTokenAccessor> {
  private final SharedPreferenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferenceModule_AuthTokenAccessorFactory(
      SharedPreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument surfaces later
    // as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthTokenAccessor get() {
    return Preconditions.checkNotNull(
        module.authTokenAccessor(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTokenAccessor> create(
      SharedPreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferenceModule_AuthTokenAccessorFactory(module, sharedPreferencesProvider);
  }
}
