/*
 * Drives sign-up by wiring the view's streams in onCreate: each form change is cached in the
 * model, validity toggles the button, and a valid register tap opens the marketing-email dialog.
 * That dialog's answer starts register, which rebuilds the user from the cached form and, on
 * success, fetches matches before moving to match selection. Every subscription goes through
 * addDisposable.
 */
package uk.co.elnotix.healthystadia.sections.signup.mvp;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.sections.signup.pojo.SignUpFormState;
import uk.co.elnotix.healthystadia.sync.SyncResponse;

public class SignUpPresenter extends BasePresenter
{
	private final SignUpView view;
	private final SignUpModel model;

	public SignUpPresenter(final SignUpView view, final SignUpModel model)
	{
		this.view = view;
		this.model = model;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Restores a form saved before recreation, observed on the main thread because it updates
		// widgets.
		Maybe<SignUpFormState> cachedForm = model
				.cachedForm()
				.observeOn(AndroidSchedulers.mainThread());
		addDisposable(cachedForm.subscribe(view::restoreFormState));

		Observable<SignUpFormState> formState = view.formState();
		// Caching every emission is what lets register read the latest form later without the
		// presenter holding it.
		addDisposable(formState.subscribe(model::cacheFormState));

		Observable<Boolean> formIsValid = view
				.formIsValidObservable()
				.observeOn(AndroidSchedulers.mainThread());
		addDisposable(formIsValid.subscribe(view::setButtonState));

		// Each click carries the form's validity at tap time; an invalid form shows a message
		// instead of registering.
		addDisposable(view.registerButtonClicks()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(valid -> {
					if (valid)
					{
						handleValidRegistration();
					}
					else
					{
						view.showFormIncompleteMessage();
					}
				}));

		addDisposable(view.marketingEmailRequestResults().subscribe(this::register));

		addDisposable(view.unableToFetchMatchesDialogDismisses()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ignored -> model.goToHomeScreen()));

		addDisposable(view.termsAndConditionsLinkClicks()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ignored -> model.goToTermsAndConditionsInBrowser()));
	}

	final void register(final boolean optedInToMarketingEmails)
	{
		// Blocks for the cached form, so this depends on formState having already cached it.
		final SignUpFormState form = model.cachedForm().blockingGet();
		final UserResource userResource = form.createUserResource(optedInToMarketingEmails);

		Observable<SyncResponse> networkCall = model.register(userResource);
		addDisposable(networkCall
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(syncResponse -> {
					if (syncResponse.isSuccessful())
					{
						getMatchesAndContinue();
					}
					else
					{
						// A refused registration shows the response's own message, while a thrown
						// error is treated as a connection failure.
						view.showDialog(syncResponse.getErrorMessageResId());
					}
				}, throwable -> view.showConnectionErrorDialog()));
	}

	private void getMatchesAndContinue()
	{
		Observable<SyncResponse> networkCall = model.updateMatches();
		addDisposable(networkCall
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(syncResponse -> {
					if (syncResponse.isSuccessful())
					{
						model.goToSelectMatchesScreen();
					}
					else
					{
						view.showUnableToFetchMatchesDialog();
					}
				}, throwable -> {
					view.showUnableToFetchMatchesDialog();
					Crashlytics.logException(throwable);
				}));
	}

	private void handleValidRegistration()
	{
		view.showMarketingEmailRequestDialog();
	}
}
