/*
 * Gives the edit-profile presenter its data and navigation. It stores and reads a form state in
 * the activity's saved-state bundle under one key, and exposes the stored user from the
 * repository. It offers sync calls that update the user or matches, and can finish the activity,
 * go back or open the home screen. Each method delegates to the activity, SyncHelper or
 * UserRepository passed to the constructor.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.mvp;

import com.evtanex.rx2state.RxSaveState;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.edit_profile.pojo.EditProfileFormState;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sync.SyncHelper;
import uk.co.elnotix.healthystadia.sync.SyncResponse;

public class EditProfileModel extends BaseModel {

    private static final String FORM_CACHE_KEY = "cached_form";

    private final EditProfileActivity activity;
    private final SyncHelper syncHelper;
    private final UserRepository userRepository;

    public EditProfileModel(EditProfileActivity activity, SyncHelper syncHelper, UserRepository userRepository) {
        this.activity = activity;
        this.syncHelper = syncHelper;
        this.userRepository = userRepository;
    }

    /**
     * The Maybe emits only when RxSaveState has a saved bundle. If the bundle holds nothing under
     * the key, the mapper returns null, which RxJava 2 turns into an error rather than an empty
     * result.
     */
    public Maybe<EditProfileFormState> cachedForm() {
        return RxSaveState.getSavedState(activity)
                .map(bundle -> (EditProfileFormState) bundle.getSerializable(FORM_CACHE_KEY));
    }

    public void cacheFormState(EditProfileFormState formState) {
        // Each call overwrites the same key, so only the latest form state is kept.
        RxSaveState.updateSaveState(activity, bundle -> bundle.putSerializable(FORM_CACHE_KEY, formState));
    }

    public Observable<SyncResponse> updateUser(UserResource userResource) {
        return syncHelper.updateUser(userResource);
    }

    public Observable<User> user() {
        return userRepository.user();
    }

    public Observable<SyncResponse> updateMatches() {
        return syncHelper.updateMatches();
    }

    public void finish() {
        activity.finish();
    }

    public void goToHomeScreen() {
        HomeActivity.start(activity);
    }

    public void goBack() {
        // Goes through the activity's back handling rather than finish, so any back behaviour the
        // activity defines still applies.
        activity.onBackPressed();
    }
}
