/*
 * Turns SelectMatchesModule.selectMatchesPresenter into a provider. Each get() fetches the view,
 * then the model, and passes both to the module. It caches nothing itself; under the component,
 * the view and model providers are cached, so the presenter shares the activity's view instance.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesModel;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesPresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;

public final class SelectMatchesModule_SelectMatchesPresenterFactory
    implements Factory<SelectMatchesPresenter> {
  private final SelectMatchesModule module;

  private final Provider<SelectMatchesView> viewProvider;

  private final Provider<SelectMatchesModel> modelProvider;

  public SelectMatchesModule_SelectMatchesPresenterFactory(
      SelectMatchesModule module,
      Provider<SelectMatchesView> viewProvider,
      Provider<SelectMatchesModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectMatchesPresenter get() {
    // A null result from the module is rejected with a NullPointerException carrying this message.
    // A failure in either provider propagates before the module is called.
    return Preconditions.checkNotNull(
        module.selectMatchesPresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMatchesPresenter> create(
      SelectMatchesModule module,
      Provider<SelectMatchesView> viewProvider,
      Provider<SelectMatchesModel> modelProvider) {
    return new SelectMatchesModule_SelectMatchesPresenterFactory(module, viewProvider, modelProvider);
  }
}
