/*
 * Supplies the edit-profile screen's view, model and presenter, plus the Activity itself, all
 * built around the one activity passed to the constructor. The presenter binding takes the view
 * and model bindings as arguments. The model draws its sync helper and user repository from
 * whichever component supplies them. Each binding is activity-scoped.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.DefaultEditProfileView;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileModel;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfilePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

@Module
public class EditProfileModule {

    /**
     * Shared by the view, the model and the Activity binding.
     */
    private final EditProfileActivity activity;

    public EditProfileModule(EditProfileActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public EditProfileView editProfileView() {
        return new DefaultEditProfileView(activity);
    }

    /**
     * The view and model passed in are the scoped instances, so the presenter works with the same
     * view the activity receives.
     */
    @ActivityScope
    @Provides
    public EditProfilePresenter editProfilePresenter(EditProfileView view, EditProfileModel model) {
        return new EditProfilePresenter(view, model);
    }

    /**
     * The sync helper and repository come from the component's dependency, not from this module.
     */
    @ActivityScope
    @Provides
    public EditProfileModel editProfileModel(SyncHelper syncHelper, UserRepository userRepository) {
        return new EditProfileModel(activity, syncHelper, userRepository);
    }

    /**
     * Exposes the edit-profile activity under the plain Activity type for any binding that asks
     * for an Activity.
     */
    @ActivityScope
    @Provides
    public Activity activity() {
        return activity;
    }

}
