/*
 * Wires the edit-profile screen's objects. The Builder collects an EditProfileModule and an
 * ApplicationComponent, build checks that both are set, and the constructor's initialize step
 * chains providers from the view and model up to the presenter and the members injector. The sync
 * helper and user repository are fetched from the application component on every request. The
 * view, model and presenter are each wrapped in DoubleCheck, so one component creates each at most
 * once. inject then fills an activity's fields through the injector.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileModel;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfilePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class DaggerEditProfileActivityComponent implements EditProfileActivityComponent {
  private Provider<EditProfileView> editProfileViewProvider;

  private Provider<SyncHelper> syncHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EditProfileModel> editProfileModelProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private DaggerEditProfileActivityComponent(Builder builder) {
    assert builder != null;
    // Every provider field starts null, so initialize must finish here before inject can work.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first result, so this view is the same object later given to the
    // presenter and to the activity field.
    this.editProfileViewProvider =
        DoubleCheck.provider(EditProfileModule_EditProfileViewFactory.create(builder.editProfileModule));

    // Anonymous factory that defers to the application component on every get, with no caching; a
    // null result fails the check with the message below.
    this.syncHelperProvider =
        new Factory<SyncHelper>() {
          // Read from the builder once, when initialize runs.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SyncHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.syncHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: this factory needs the sync-helper and repository providers assigned above,
    // and the presenter below needs this one.
    this.editProfileModelProvider =
        DoubleCheck.provider(
            EditProfileModule_EditProfileModelFactory.create(
                builder.editProfileModule, syncHelperProvider, userRepositoryProvider));

    this.editProfilePresenterProvider =
        DoubleCheck.provider(
            EditProfileModule_EditProfilePresenterFactory.create(
                builder.editProfileModule, editProfileViewProvider, editProfileModelProvider));

    // The injector gets the same cached view and presenter providers, so the activity's fields
    // match the objects wired into the presenter.
    this.editProfileActivityMembersInjector =
        EditProfileActivity_MembersInjector.create(
            editProfileViewProvider, editProfilePresenterProvider);
  }

  @Override
  public void inject(EditProfileActivity activity) {
    editProfileActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fluent builder; its private constructor means instances come only from builder().
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required: calling build after only editProfileModule(...) throws
     * IllegalStateException naming ApplicationComponent.
     */
    public EditProfileActivityComponent build() {
      if (editProfileModule == null) {
        throw new IllegalStateException(EditProfileModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProfileActivityComponent(this);
    }

    /**
     * The setters reject null at once, so build's null checks only catch setters that were never
     * called.
     */
    public Builder editProfileModule(EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
