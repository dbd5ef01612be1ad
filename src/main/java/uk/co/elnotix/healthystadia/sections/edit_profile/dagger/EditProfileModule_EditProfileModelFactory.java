/*
 * Builds an EditProfileModel by calling the module's editProfileModel method, with a fresh value
 * from the sync-helper and user-repository providers on each get. It caches nothing itself. The
 * component wraps it in DoubleCheck so that only one model exists per component.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileModel;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class EditProfileModule_EditProfileModelFactory implements Factory<EditProfileModel> {

  private final EditProfileModule module;

  private final Provider<SyncHelper> syncHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditProfileModule_EditProfileModelFactory(
      EditProfileModule module,
      Provider<SyncHelper> syncHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert syncHelperProvider != null;
    this.syncHelperProvider = syncHelperProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditProfileModel get() {
    // Both providers are queried before the module method runs; a null model from the module fails
    // this check with the message below.
    return Preconditions.checkNotNull(
        module.editProfileModel(syncHelperProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses; it does the same as the constructor.
   */
  public static Factory<EditProfileModel> create(
      EditProfileModule module,
      Provider<SyncHelper> syncHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditProfileModule_EditProfileModelFactory(module, syncHelperProvider, userRepositoryProvider);
  }
}
