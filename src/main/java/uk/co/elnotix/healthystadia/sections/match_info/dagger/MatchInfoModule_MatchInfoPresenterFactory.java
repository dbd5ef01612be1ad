/*
 * Builds a MatchInfoPresenter by pulling a view and a model from their providers and handing both
 * to the module's presenter method.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoModel;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoPresenter;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

public final class MatchInfoModule_MatchInfoPresenterFactory implements Factory<MatchInfoPresenter> {
  private final MatchInfoModule module;

  private final Provider<MatchInfoView> viewProvider;

  private final Provider<MatchInfoModel> modelProvider;

  /**
   * Keeps the module plus two providers. The asserts only check when assertions are enabled.
   */
  public MatchInfoModule_MatchInfoPresenterFactory(
      MatchInfoModule module,
      Provider<MatchInfoView> viewProvider,
      Provider<MatchInfoModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Asking for the model here can trigger the match and permissions lookups on first use, because
   * the model provider builds lazily.
   */
  @Override
  public MatchInfoPresenter get() {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.matchInfoPresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to link this factory to the view and model providers.
   */
  public static Factory<MatchInfoPresenter> create(
      MatchInfoModule module,
      Provider<MatchInfoView> viewProvider,
      Provider<MatchInfoModel> modelProvider) {
    return new MatchInfoModule_MatchInfoPresenterFactory(module, viewProvider, modelProvider);
  }
}
