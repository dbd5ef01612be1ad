/*
 * Assigns the view and presenter fields of a MatchInfoActivity from two providers. injectMembers
 * sets both fields; the two static methods set one field each.
 */
package uk.co.elnotix.healthystadia.sections.match_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoPresenter;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

public final class MatchInfoActivity_MembersInjector implements MembersInjector<MatchInfoActivity> {
  private final Provider<MatchInfoView> viewProvider;

  private final Provider<MatchInfoPresenter> presenterProvider;

  public MatchInfoActivity_MembersInjector(
      Provider<MatchInfoView> viewProvider, Provider<MatchInfoPresenter> presenterProvider) {
    // An assert only checks when assertions are enabled, so a null provider may get through here
    // and fail later, at get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchInfoActivity> create(
      Provider<MatchInfoView> viewProvider, Provider<MatchInfoPresenter> presenterProvider) {
    return new MatchInfoActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MatchInfoActivity instance) {
    // A null activity is rejected up front with a clear message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns. The component wraps these providers in
    // DoubleCheck, so the presenter's view and the activity's view are the same instance.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(
      MatchInfoActivity instance, Provider<MatchInfoView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      MatchInfoActivity instance, Provider<MatchInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
