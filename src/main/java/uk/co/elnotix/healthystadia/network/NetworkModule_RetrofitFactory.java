/*
 * Dagger factory for the Retrofit binding. Each get() pulls a converter factory, a call adapter
 * factory and an OkHttpClient from their providers, hands them to NetworkModule.retrofit and
 * throws if the result is null. The providers are asked on every get(), so whether calls share one
 * Retrofit or one client depends on the scoping of the providers passed to create().
 */
package uk.co.elnotix.healthystadia.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * The three providers are kept unresolved until get(), so building this factory does not build
   * its dependencies.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_RetrofitFactory(
      NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider first
    // fails when get() calls it.
    assert module != null;
    this.module = module;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are called in argument order (converter, call adapter, client), so any that
    // build lazily do so in that order.
    return Preconditions.checkNotNull(
        module.retrofit(
            converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_RetrofitFactory(
        module, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  /** Proxies {@link NetworkModule#retrofit(Converter.Factory, CallAdapter.Factory, OkHttpClient)}. */
  public static Retrofit proxyRetrofit(
      NetworkModule instance,
      Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // Passes the arguments straight through with no null check, for callers that already hold the
    // dependencies.
    return instance.retrofit(converterFactory, callAdapterFactory, client);
  }
}
