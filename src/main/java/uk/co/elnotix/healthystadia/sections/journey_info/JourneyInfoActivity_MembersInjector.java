/*
 * Fills a journey info activity's view and presenter fields from two providers. injectMembers sets
 * both fields in one call after rejecting a null target. Each static inject method sets one field,
 * and a null instance fails on the field write.
 */
package uk.co.elnotix.healthystadia.sections.journey_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoPresenter;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

public final class JourneyInfoActivity_MembersInjector implements MembersInjector<JourneyInfoActivity> {
  private final Provider<JourneyInfoView> viewProvider;

  private final Provider<JourneyInfoPresenter> presenterProvider;

  public JourneyInfoActivity_MembersInjector(
      Provider<JourneyInfoView> viewProvider, Provider<JourneyInfoPresenter> presenterProvider) {
    // The asserts run only when JVM assertions are enabled. Otherwise a null provider is stored,
    // and the failure shows up at the first injection.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JourneyInfoActivity> create(
      Provider<JourneyInfoView> viewProvider, Provider<JourneyInfoPresenter> presenterProvider) {
    return new JourneyInfoActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(JourneyInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. Whether the same object comes back is up to the provider;
    // for example, a DoubleCheck-wrapped provider returns its first result every time.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(
      JourneyInfoActivity instance, Provider<JourneyInfoView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      JourneyInfoActivity instance, Provider<JourneyInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
