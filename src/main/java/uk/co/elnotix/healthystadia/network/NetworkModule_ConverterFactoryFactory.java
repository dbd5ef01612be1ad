/*
 * Supplies the JSON:API Converter.Factory. get() takes a mapper from the ObjectMapper provider and
 * passes it to NetworkModule.converterFactory, with no caching; the static proxy calls that method
 * directly with a given mapper.
 */
package uk.co.elnotix.healthystadia.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  public NetworkModule_ConverterFactoryFactory(
      NetworkModule module, Provider<ObjectMapper> objectMapperProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert module != null;
    this.module = module;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public Converter.Factory get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.converterFactory(objectMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(
      NetworkModule module, Provider<ObjectMapper> objectMapperProvider) {
    return new NetworkModule_ConverterFactoryFactory(module, objectMapperProvider);
  }

  /** Proxies {@link NetworkModule#converterFactory(ObjectMapper)}. */
  public static Converter.Factory proxyConverterFactory(
      NetworkModule instance, ObjectMapper objectMapper) {
    return instance.converterFactory(objectMapper);
  }
}
