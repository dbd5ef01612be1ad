/*
 * Declares what the edit-profile screen offers its presenter: streams of form state, form validity
 * and confirm and cancel clicks, plus calls that restore saved form state and show an
 * incomplete-form message, a message from a string resource or a connection-error dialog.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.mvp;

import android.support.annotation.StringRes;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.mvp_base.BaseView;
import uk.co.elnotix.healthystadia.sections.edit_profile.pojo.EditProfileFormState;

public interface EditProfileView extends BaseView {
    abstract public Observable<EditProfileFormState> formState();
    abstract public Observable<Boolean> formIsValidObservable();
    abstract public Observable<Object> confirmButtonClicks();
    abstract public Observable<Object> cancelButtonClicks();
    abstract public void restoreFormState(EditProfileFormState formState);
    abstract public void showFormIncompleteMessage();
    abstract public void showDialog(@StringRes int messageResId);
    abstract public void showConnectionErrorDialog();
}
