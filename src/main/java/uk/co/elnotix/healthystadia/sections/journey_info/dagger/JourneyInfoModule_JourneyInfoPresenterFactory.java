/*
 * Builds a journey info presenter on each get by fetching a view and a model through their
 * providers and passing them to the module's presenter method. The component wraps this factory in
 * DoubleCheck. It also hands in the same cached view provider the activity receives, so the
 * presenter and the activity share one view.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoModel;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoPresenter;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

public final class JourneyInfoModule_JourneyInfoPresenterFactory
    implements Factory<JourneyInfoPresenter> {
  private final JourneyInfoModule module;

  private final Provider<JourneyInfoView> viewProvider;

  private final Provider<JourneyInfoModel> modelProvider;

  public JourneyInfoModule_JourneyInfoPresenterFactory(
      JourneyInfoModule module,
      Provider<JourneyInfoView> viewProvider,
      Provider<JourneyInfoModel> modelProvider) {
    // These null checks take effect only with assertions enabled.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public JourneyInfoPresenter get() {
    // Java evaluates the arguments left to right, so the view is obtained first. If the view
    // fails, no model is built and no match is read.
    return Preconditions.checkNotNull(
        module.journeyInfoPresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyInfoPresenter> create(
      JourneyInfoModule module,
      Provider<JourneyInfoView> viewProvider,
      Provider<JourneyInfoModel> modelProvider) {
    return new JourneyInfoModule_JourneyInfoPresenterFactory(module, viewProvider, modelProvider);
  }
}
