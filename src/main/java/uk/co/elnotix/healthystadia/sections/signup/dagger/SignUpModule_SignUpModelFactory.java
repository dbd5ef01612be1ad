/*
 * Builds a SignUpModel on each get() by fetching a SyncHelper from its provider and passing it to
 * SignUpModule.signUpModel. It keeps no instance itself, so reuse comes from the DoubleCheck
 * wrapper the component puts around it.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpModel;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class SignUpModule_SignUpModelFactory implements Factory<SignUpModel> {
  private final SignUpModule module;

  private final Provider<SyncHelper> syncHelperProvider;

  public SignUpModule_SignUpModelFactory(
      SignUpModule module, Provider<SyncHelper> syncHelperProvider) {
    assert module != null;
    this.module = module;
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public SignUpModel get() {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null model.
    return Preconditions.checkNotNull(
        module.signUpModel(syncHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpModel> create(
          SignUpModule module, Provider<SyncHelper> syncHelperProvider) {
    return new SignUpModule_SignUpModelFactory(module, syncHelperProvider);
  }
}
