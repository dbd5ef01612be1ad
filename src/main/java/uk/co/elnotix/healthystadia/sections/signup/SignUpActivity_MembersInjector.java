/*
 * Fills the view and presenter fields of a SignUpActivity from two Dagger providers, either both
 * at once through injectMembers or one at a time through the static helpers.
 */
package uk.co.elnotix.healthystadia.sections.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpPresenter;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpView> viewProvider;
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpActivity_MembersInjector(
      Provider<SignUpView> viewProvider, Provider<SignUpPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpView> viewProvider, Provider<SignUpPresenter> presenterProvider) {
    return new SignUpActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a shared or a new instance
    // depends on how the providers are scoped.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectView(SignUpActivity instance, Provider<SignUpView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      SignUpActivity instance, Provider<SignUpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
