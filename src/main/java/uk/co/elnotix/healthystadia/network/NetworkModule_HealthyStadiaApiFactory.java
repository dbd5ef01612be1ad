/*
 * Supplies HealthyStadiaApi. Each get() takes a Retrofit from its provider and passes it to
 * NetworkModule.healthyStadiaApi, with no caching.
 */
package uk.co.elnotix.healthystadia.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_HealthyStadiaApiFactory implements Factory<HealthyStadiaApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_HealthyStadiaApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HealthyStadiaApi get() {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null injection.
    return Preconditions.checkNotNull(
        module.healthyStadiaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthyStadiaApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_HealthyStadiaApiFactory(module, retrofitProvider);
  }
}
