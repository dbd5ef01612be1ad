/*
 * Fills the view and presenter fields of a SelectMatchesActivity from two providers, either both
 * at once through injectMembers or one at a time through the static inject methods; the component
 * calls injectMembers from its inject method.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesPresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;

public final class SelectMatchesActivity_MembersInjector implements MembersInjector<SelectMatchesActivity> {
  private final Provider<SelectMatchesView> viewProvider;

  private final Provider<SelectMatchesPresenter> presenterProvider;

  public SelectMatchesActivity_MembersInjector(
      Provider<SelectMatchesView> viewProvider, Provider<SelectMatchesPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectMatchesActivity> create(
      Provider<SelectMatchesView> viewProvider, Provider<SelectMatchesPresenter> presenterProvider) {
    return new SelectMatchesActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectMatchesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is fetched before the presenter. Under DaggerSelectMatchesActivityComponent both
    // providers are cached, so the presenter built here holds the same view instance stored in the
    // field.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, the static variants do not check instance for null, so a null instance
   * fails with a NullPointerException at the assignment.
   */
  public static void injectView(
      SelectMatchesActivity instance, Provider<SelectMatchesView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      SelectMatchesActivity instance, Provider<SelectMatchesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
