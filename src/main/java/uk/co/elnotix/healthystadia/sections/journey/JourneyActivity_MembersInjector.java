/*
 * Fills a JourneyActivity's injected view and presenter fields from two providers. injectMembers
 * sets both, view first, and the static helpers each set one field.
 */
package uk.co.elnotix.healthystadia.sections.journey;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyPresenter;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;

public final class JourneyActivity_MembersInjector implements MembersInjector<JourneyActivity> {
  private final Provider<JourneyView> viewProvider;

  private final Provider<JourneyPresenter> presenterProvider;

  public JourneyActivity_MembersInjector(
      Provider<JourneyView> viewProvider, Provider<JourneyPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException on first use.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JourneyActivity> create(
      Provider<JourneyView> viewProvider, Provider<JourneyPresenter> presenterProvider) {
    return new JourneyActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(JourneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so whether repeat injections get the same instances
    // depends on the providers passed in, such as scoped ones.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(JourneyActivity instance, Provider<JourneyView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      JourneyActivity instance, Provider<JourneyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
