/*
 * Creates the Stadium by calling StadiumInfoModule.stadium() on each get(). The component's
 * DoubleCheck wrapper limits that to one call, and a null result throws NullPointerException with
 * the message below.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.database.models.Stadium;

public final class StadiumInfoModule_StadiumFactory implements Factory<Stadium> {
  private final StadiumInfoModule module;

  public StadiumInfoModule_StadiumFactory(StadiumInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Stadium get() {
    return Preconditions.checkNotNull(
        module.stadium(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Stadium> create(StadiumInfoModule module) {
    return new StadiumInfoModule_StadiumFactory(module);
  }
}
