/*
 * Wraps SelectMatchesModule.isModalFlag as a provider, boxing the boolean into a Boolean on each
 * get(). The null check cannot fail, because an autoboxed value is never null. Caching comes from
 * the component's DoubleCheck, not from this class.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMatchesModule_IsModalFlagFactory implements Factory<Boolean> {
  private final SelectMatchesModule module;

  public SelectMatchesModule_IsModalFlagFactory(SelectMatchesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isModalFlag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SelectMatchesModule module) {
    return new SelectMatchesModule_IsModalFlagFactory(module);
  }
}
