/*
 * Adapts LocationModule.rxLocation to a Factory. Each get call pulls a Context from the provider,
 * asks the module for an RxLocation, and rejects a null result.
 */
package uk.co.elnotix.healthystadia.location;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_RxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_RxLocationFactory(LocationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    // If rxLocation returns null, checkNotNull throws with this message rather than handing null
    // to injection sites.
    return Preconditions.checkNotNull(
        module.rxLocation(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; callers then use the factory through the Factory interface.
   */
  public static Factory<RxLocation> create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_RxLocationFactory(module, contextProvider);
  }
}
