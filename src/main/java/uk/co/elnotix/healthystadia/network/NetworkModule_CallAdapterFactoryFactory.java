/*
 * Dagger factory for the Retrofit CallAdapter.Factory binding. Each get() calls
 * NetworkModule.callAdapterFactory() and throws if it returns null.
 */
package uk.co.elnotix.healthystadia.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_CallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_CallAdapterFactoryFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(
        module.callAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(NetworkModule module) {
    return new NetworkModule_CallAdapterFactoryFactory(module);
  }

  /** Proxies {@link NetworkModule#callAdapterFactory()}. */
  public static CallAdapter.Factory proxyCallAdapterFactory(NetworkModule instance) {
    // Unlike get(), the proxy returns the module's value without the null check.
    return instance.callAdapterFactory();
  }
}
