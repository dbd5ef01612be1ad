/*
 * Fills a HomeActivity's view and presenter fields from two providers, either both at once through
 * injectMembers or one at a time through the static helpers; every call takes a value from the
 * provider again, so whether instances repeat depends on how each provider was built.
 */
package uk.co.elnotix.healthystadia.sections.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.home.mvp.HomePresenter;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeView> viewProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeView> viewProvider, Provider<HomePresenter> presenterProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeView> viewProvider, Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected up front, so the error names injection instead of surfacing as a
    // field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When wired by DaggerHomeActivityComponent both providers are memoised, so the presenter
    // assigned next was built with this same view object.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(HomeActivity instance, Provider<HomeView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
