/*
 * Fills StadiumInfoActivity's package-private view and presenter fields from two providers. It
 * sits in the same package so it can write those fields directly. injectMembers sets both fields,
 * view first and then presenter. The static helpers each set one field on their own.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoPresenter;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

public final class StadiumInfoActivity_MembersInjector implements MembersInjector<StadiumInfoActivity> {
  private final Provider<StadiumInfoView> viewProvider;

  private final Provider<StadiumInfoPresenter> presenterProvider;

  public StadiumInfoActivity_MembersInjector(
      Provider<StadiumInfoView> viewProvider, Provider<StadiumInfoPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, on its first get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StadiumInfoActivity> create(
      Provider<StadiumInfoView> viewProvider, Provider<StadiumInfoPresenter> presenterProvider) {
    return new StadiumInfoActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StadiumInfoActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check on the instance here. A null instance causes NullPointerException on the field
   * write.
   */
  public static void injectView(
      StadiumInfoActivity instance, Provider<StadiumInfoView> viewProvider) {
    instance.view = viewProvider.get();
  }

  /**
   * Each call asks the provider again, so whether the same presenter comes back depends on how the
   * provider is scoped.
   */
  public static void injectPresenter(
      StadiumInfoActivity instance, Provider<StadiumInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
