/*
 * Builds an EditProfilePresenter by passing the current view and model from their providers to the
 * module's editProfilePresenter method. It caches nothing itself. The component wraps it in
 * DoubleCheck, and because the view and model providers are cached too, the presenter shares them
 * with the rest of the component.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileModel;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfilePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;

public final class EditProfileModule_EditProfilePresenterFactory implements Factory<EditProfilePresenter> {

  private final EditProfileModule module;

  private final Provider<EditProfileView> viewProvider;

  private final Provider<EditProfileModel> modelProvider;

  public EditProfileModule_EditProfilePresenterFactory(
      EditProfileModule module,
      Provider<EditProfileView> viewProvider,
      Provider<EditProfileModel> modelProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The view is fetched before the model; a null presenter from the module fails this check.
    return Preconditions.checkNotNull(
        module.editProfilePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses; it does the same as the constructor.
   */
  public static Factory<EditProfilePresenter> create(
      EditProfileModule module,
      Provider<EditProfileView> viewProvider,
      Provider<EditProfileModel> modelProvider) {
    return new EditProfileModule_EditProfilePresenterFactory(module, viewProvider, modelProvider);
  }
}
