/*
 * Builds an EditProfileView on each get through the module's editProfileView method, which the
 * component caches with DoubleCheck.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;

public final class EditProfileModule_EditProfileViewFactory implements Factory<EditProfileView> {

  private final EditProfileModule module;

  public EditProfileModule_EditProfileViewFactory(EditProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProfileView get() {
    // A null view from the module fails this check with the message below.
    return Preconditions.checkNotNull(
        module.editProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileView> create(
      EditProfileModule module) {
    return new EditProfileModule_EditProfileViewFactory(module);
  }
}
