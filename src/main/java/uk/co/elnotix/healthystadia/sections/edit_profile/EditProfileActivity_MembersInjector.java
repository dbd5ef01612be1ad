/*
 * Sets the view and presenter fields of an edit-profile activity from two providers. The component
 * builds one injector through create and calls injectMembers for each activity it injects. The
 * static inject methods set a single field each.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfilePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;

public final class EditProfileActivity_MembersInjector
    implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfileView> viewProvider;

  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileActivity_MembersInjector(
      Provider<EditProfileView> viewProvider, Provider<EditProfilePresenter> presenterProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfileView> viewProvider, Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileActivity_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // A null activity fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so with the component's cached providers every activity
    // injected by one component gets the same view and presenter.
    instance.view = viewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance.
   */
  public static void injectView(EditProfileActivity instance, Provider<EditProfileView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectPresenter(
      EditProfileActivity instance, Provider<EditProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
