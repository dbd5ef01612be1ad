/*
 * Contract between the sign-up presenter and its screen: the Observables are user input the
 * presenter subscribes to in onCreate, and the void methods are what it calls back to update
 * widgets, show dialogs or restore the cached form.
 */
package uk.co.elnotix.healthystadia.sections.signup.mvp;

import android.support.annotation.StringRes;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.mvp_base.BaseView;
import uk.co.elnotix.healthystadia.sections.signup.pojo.SignUpFormState;

public interface SignUpView extends BaseView
{
	Observable<SignUpFormState> formState();

	Observable<Boolean> formIsValidObservable();

	void restoreFormState(final SignUpFormState formState);

	Observable<Boolean> registerButtonClicks();

	void setButtonState(final boolean isValid);

	Observable<Boolean> marketingEmailRequestResults();

	void showMarketingEmailRequestDialog();

	void showFormIncompleteMessage();

	void showDialog(@StringRes final int messageResId);

	void showUnableToFetchMatchesDialog();

	Observable<Object> unableToFetchMatchesDialogDismisses();

	Observable<Object> termsAndConditionsLinkClicks();

	void showConnectionErrorDialog();
}
