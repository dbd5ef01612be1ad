/*
 * Builds a MatchTimelinePresenter on each get from the view and model providers, through the
 * module's matchTimelinePresenter method. The component wraps this factory in a caching provider,
 * so it runs once per component.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineModel;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelinePresenter;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

public final class MatchTimelineModule_MatchTimelinePresenterFactory
    implements Factory<MatchTimelinePresenter> {
  private final MatchTimelineModule module;

  private final Provider<MatchTimelineView> viewProvider;

  private final Provider<MatchTimelineModel> modelProvider;

  public MatchTimelineModule_MatchTimelinePresenterFactory(
      MatchTimelineModule module,
      Provider<MatchTimelineView> viewProvider,
      Provider<MatchTimelineModel> modelProvider) {
    // Asserts take effect only when assertions are enabled, so without them a null argument is
    // stored and surfaces as a NullPointerException at get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MatchTimelinePresenter get() {
    // The view is requested before the model, and either provider may create its value here on
    // first use; a null presenter is rejected with this message.
    return Preconditions.checkNotNull(
        module.matchTimelinePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchTimelinePresenter> create(
      MatchTimelineModule module,
      Provider<MatchTimelineView> viewProvider,
      Provider<MatchTimelineModel> modelProvider) {
    return new MatchTimelineModule_MatchTimelinePresenterFactory(module, viewProvider, modelProvider);
  }
}
