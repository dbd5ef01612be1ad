/*
 * Creates the StadiumInfoView by calling StadiumInfoModule.stadiumInfoView(), which constructs and
 * inflates a DefaultStadiumInfoView. The component's DoubleCheck wrapper makes this happen once,
 * and a null result throws NullPointerException.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

public final class StadiumInfoModule_StadiumInfoViewFactory
    implements Factory<StadiumInfoView> {
  private final StadiumInfoModule module;

  public StadiumInfoModule_StadiumInfoViewFactory(StadiumInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StadiumInfoView get() {
    return Preconditions.checkNotNull(
        module.stadiumInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StadiumInfoView> create(StadiumInfoModule module) {
    return new StadiumInfoModule_StadiumInfoViewFactory(module);
  }
}
