/*
 * Builds a SignUpPresenter on each get() from whatever the view and model providers return, and
 * leaves construction to SignUpModule.signUpPresenter. It caches nothing itself: the component
 * wraps it and gives it the component's cached view and model providers, so the presenter shares
 * their instances.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpModel;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpPresenter;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;

public final class SignUpModule_SignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final SignUpModule module;

  private final Provider<SignUpView> viewProvider;

  private final Provider<SignUpModel> modelProvider;

  public SignUpModule_SignUpPresenterFactory(
      SignUpModule module,
      Provider<SignUpView> viewProvider,
      Provider<SignUpModel> modelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces at
    // get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Java evaluates arguments left to right, so the view is obtained before the model; a null
    // presenter raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.signUpPresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpPresenter> create(
          SignUpModule module,
          Provider<SignUpView> viewProvider,
          Provider<SignUpModel> modelProvider) {
    return new SignUpModule_SignUpPresenterFactory(module, viewProvider, modelProvider);
  }
}
