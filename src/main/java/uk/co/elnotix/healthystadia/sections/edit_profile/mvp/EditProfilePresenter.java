/*
 * Wires the edit-profile view to its model in onCreate and registers every subscription with
 * addDisposable. The form is filled from the cached saved state and from the stored user, and
 * every change to the form is cached back into the saved state. Cancel goes back. Confirm checks
 * form validity, then either shows the incomplete message or sends the cached form through
 * updateUser. A successful update finishes the screen; a failed one shows a dialog.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.pojo.EditProfileFormState;

public class EditProfilePresenter extends BasePresenter {

    private final EditProfileView view;
    private final EditProfileModel model;

    public EditProfilePresenter(EditProfileView view, EditProfileModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        addDisposable(model.cachedForm()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::restoreFormState));

        addDisposable(view.formState()
            .subscribe(model::cacheFormState));

        addDisposable(model.user()
            .map(user -> new EditProfileFormState(user.getFirstName(), user.getLastName(), user.getEmail()))
            .subscribe(view::restoreFormState));

        addDisposable(view.cancelButtonClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ignored -> model.goBack()));

        addDisposable(view.confirmButtonClicks()
            .map(ignored -> view.formIsValidObservable().blockingFirst())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(formIsValid -> {
                if (formIsValid) {
                    updateUser();
                } else {
                    view.showFormIncompleteMessage();
                }
            }));
    }

    private void updateUser() {
        // The user resource is built from the cached form, not read from the cells. Each edit
        // reaches that cache through the formState subscription made in onCreate.
        addDisposable(model.updateUser(model.cachedForm().blockingGet().createUserResource())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                syncResponse -> {
                    if (syncResponse.isSuccessful()) {
                        model.finish();
                    } else {
                        view.showDialog(syncResponse.getErrorMessageResId());
                    }
                },
                throwable -> view.showConnectionErrorDialog()
            ));
    }
}
