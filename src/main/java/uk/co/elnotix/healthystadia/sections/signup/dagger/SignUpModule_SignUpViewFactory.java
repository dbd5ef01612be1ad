/*
 * Calls SignUpModule.signUpView on each get(), creating a new DefaultSignUpView every time and
 * rejecting a null result; the component's DoubleCheck wrapper makes it run once per component.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;

public final class SignUpModule_SignUpViewFactory implements Factory<SignUpView> {
  private final SignUpModule module;

  public SignUpModule_SignUpViewFactory(SignUpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return Preconditions.checkNotNull(
        module.signUpView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpView> create(SignUpModule module) {
    return new SignUpModule_SignUpViewFactory(module);
  }
}
