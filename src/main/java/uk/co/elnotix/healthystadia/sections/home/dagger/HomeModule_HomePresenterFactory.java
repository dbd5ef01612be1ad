/*
 * Builds a HomePresenter on each get() by fetching a view and a model from its providers and
 * passing them to HomeModule.homePresenter, turning a null result into a NullPointerException.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.home.mvp.HomeModel;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomePresenter;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;

public final class HomeModule_HomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_HomePresenterFactory(
      HomeModule module, Provider<HomeView> viewProvider, Provider<HomeModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePresenter get() {
    // Any caching comes only from the providers: with the memoised view and model providers used
    // in DaggerHomeActivityComponent, every presenter built here shares one view and one model.
    return Preconditions.checkNotNull(
        module.homePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(
      HomeModule module, Provider<HomeView> viewProvider, Provider<HomeModel> modelProvider) {
    return new HomeModule_HomePresenterFactory(module, viewProvider, modelProvider);
  }
}
