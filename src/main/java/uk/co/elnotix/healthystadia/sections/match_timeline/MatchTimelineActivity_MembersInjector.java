/*
 * Fills the view and presenter fields of a MatchTimelineActivity from two providers. The component
 * builds one instance through create and calls injectMembers from its inject method, which sets
 * the view first and then the presenter. The static helpers each set a single field from a given
 * provider.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelinePresenter;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

public final class MatchTimelineActivity_MembersInjector
    implements MembersInjector<MatchTimelineActivity> {
  private final Provider<MatchTimelineView> viewProvider;

  private final Provider<MatchTimelinePresenter> presenterProvider;

  public MatchTimelineActivity_MembersInjector(
      Provider<MatchTimelineView> viewProvider, Provider<MatchTimelinePresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MatchTimelineActivity instance) {
    // A null activity is rejected up front so the failure names the cause rather than surfacing as
    // a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields have no access modifier, so only a class in the activity's own package can assign
    // them like this.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MatchTimelineActivity> create(
      Provider<MatchTimelineView> viewProvider, Provider<MatchTimelinePresenter> presenterProvider) {
    return new MatchTimelineActivity_MembersInjector(viewProvider, presenterProvider);
  }

  public static void injectView(
      MatchTimelineActivity instance, Provider<MatchTimelineView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      MatchTimelineActivity instance, Provider<MatchTimelinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
