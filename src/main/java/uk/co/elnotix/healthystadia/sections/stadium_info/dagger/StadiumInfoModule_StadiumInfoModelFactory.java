/*
 * Builds the StadiumInfoModel by first pulling a Stadium from stadiumProvider and then passing it
 * to StadiumInfoModule.stadiumInfoModel. The component hands it the cached stadium provider, so
 * the model shares the one Stadium read from the intent.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoModel;

public final class StadiumInfoModule_StadiumInfoModelFactory
    implements Factory<StadiumInfoModel> {
  private final StadiumInfoModule module;

  private final Provider<Stadium> stadiumProvider;

  public StadiumInfoModule_StadiumInfoModelFactory(
      StadiumInfoModule module, Provider<Stadium> stadiumProvider) {
    assert module != null;
    this.module = module;
    assert stadiumProvider != null;
    this.stadiumProvider = stadiumProvider;
  }

  @Override
  public StadiumInfoModel get() {
    // Resolving the stadium can itself throw when the intent carried no stadium, before this
    // method's own null check on the model runs.
    return Preconditions.checkNotNull(
        module.stadiumInfoModel(stadiumProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StadiumInfoModel> create(
      StadiumInfoModule module, Provider<Stadium> stadiumProvider) {
    return new StadiumInfoModule_StadiumInfoModelFactory(module, stadiumProvider);
  }
}
