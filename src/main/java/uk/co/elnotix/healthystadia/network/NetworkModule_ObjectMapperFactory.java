/*
 * Supplies ObjectMapper by calling NetworkModule.objectMapper, which needs no dependencies. Each
 * get() calls the module again, so each call here yields a new mapper.
 */
package uk.co.elnotix.healthystadia.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ObjectMapperFactory implements Factory<ObjectMapper> {
  private final NetworkModule module;

  public NetworkModule_ObjectMapperFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return Preconditions.checkNotNull(
        module.objectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(NetworkModule module) {
    return new NetworkModule_ObjectMapperFactory(module);
  }

  /** Proxies {@link NetworkModule#objectMapper()}. */
  public static ObjectMapper proxyObjectMapper(NetworkModule instance) {
    // Unlike get(), the proxy does not check the result for null.
    return instance.objectMapper();
  }
}
