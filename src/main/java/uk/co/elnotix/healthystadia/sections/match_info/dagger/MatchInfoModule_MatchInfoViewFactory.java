/*
 * Supplies the match-info view by calling the module's view method, refusing a null result.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

public final class MatchInfoModule_MatchInfoViewFactory implements Factory<MatchInfoView> {
  private final MatchInfoModule module;

  public MatchInfoModule_MatchInfoViewFactory(MatchInfoModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Builds a new DefaultMatchInfoView on each call. Reuse comes only from the DoubleCheck wrapper
   * around this factory.
   */
  @Override
  public MatchInfoView get() {
    return Preconditions.checkNotNull(
        module.matchInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchInfoView> create(MatchInfoModule module) {
    return new MatchInfoModule_MatchInfoViewFactory(module);
  }
}
