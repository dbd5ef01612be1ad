/*
 * Supplies OkHttpClient. get() fetches a logging interceptor from its provider, hands it to
 * NetworkModule.okHttpClient and turns a null result into a NullPointerException. The static proxy
 * makes the same module call with a caller-supplied interceptor and no null check.
 */
package uk.co.elnotix.healthystadia.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Assertions guard against null arguments only when enabled at runtime.
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked for an interceptor on every get(), as nothing is cached in this class.
    return Preconditions.checkNotNull(
        module.okHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, loggingInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#okHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyOkHttpClient(
      NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    return instance.okHttpClient(loggingInterceptor);
  }
}
