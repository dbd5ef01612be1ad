/*
 * Builds the StadiumInfoPresenter by resolving a view and a model from their providers and passing
 * both to StadiumInfoModule.stadiumInfoPresenter. Getting the model in turn resolves the Stadium,
 * so the first get() here sets off the whole chain that creates the view, the stadium and the
 * model.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoModel;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoPresenter;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

public final class StadiumInfoModule_StadiumInfoPresenterFactory
    implements Factory<StadiumInfoPresenter> {
  private final StadiumInfoModule module;

  private final Provider<StadiumInfoView> viewProvider;

  private final Provider<StadiumInfoModel> modelProvider;

  public StadiumInfoModule_StadiumInfoPresenterFactory(
      StadiumInfoModule module,
      Provider<StadiumInfoView> viewProvider,
      Provider<StadiumInfoModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public StadiumInfoPresenter get() {
    // Java evaluates arguments left to right, so with fresh providers the layout is inflated
    // before the intent is read. A failure in either provider propagates out of get(), and a null
    // presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.stadiumInfoPresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StadiumInfoPresenter> create(
      StadiumInfoModule module,
      Provider<StadiumInfoView> viewProvider,
      Provider<StadiumInfoModel> modelProvider) {
    return new StadiumInfoModule_StadiumInfoPresenterFactory(
        module, viewProvider, modelProvider);
  }
}
