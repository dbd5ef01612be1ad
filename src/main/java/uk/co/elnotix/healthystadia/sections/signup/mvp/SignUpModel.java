/*
 * Backs the sign-up presenter by keeping the form in the activity's saved-state bundle through
 * RxSaveState, handing registration and match fetching to SyncHelper, and starting the next
 * screens or the browser from the activity it holds. Each cached write replaces the single form
 * stored under one key, so a read returns the most recently cached form.
 */
package uk.co.elnotix.healthystadia.sections.signup.mvp;

import android.content.Intent;
import android.net.Uri;

import com.evtanex.rx2state.RxSaveState;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;
import uk.co.elnotix.healthystadia.sections.signup.pojo.SignUpFormState;
import uk.co.elnotix.healthystadia.sync.SyncHelper;
import uk.co.elnotix.healthystadia.sync.SyncResponse;

public class SignUpModel extends BaseModel
{
	/**
	 * Bundle key shared by cachedForm and cacheFormState; both must use it for a read to find the
	 * written form.
	 */
	private static final String FORM_CACHE_KEY = "cached_form";

	private final SignUpActivity activity;
	private final SyncHelper syncHelper;

	public SignUpModel(final SignUpActivity activity, final SyncHelper syncHelper)
	{
		this.activity = activity;
		this.syncHelper = syncHelper;
	}

	/**
	 * Reads the saved bundle and casts the Serializable stored under the key back to the form
	 * type.
	 */
	public Maybe<SignUpFormState> cachedForm()
	{
		return RxSaveState
				.getSavedState(activity)
				.map(bundle -> (SignUpFormState) bundle.getSerializable(FORM_CACHE_KEY));
	}

	public void cacheFormState(final SignUpFormState formState)
	{
		RxSaveState.updateSaveState(
				activity,
				bundle -> bundle.putSerializable(FORM_CACHE_KEY, formState)
		);
	}

	public Observable<SyncResponse> register(final UserResource userResource)
	{
		return syncHelper.register(userResource);
	}

	public Observable<SyncResponse> updateMatches()
	{
		return syncHelper.updateMatches();
	}

	public void goToSelectMatchesScreen()
	{
		SelectMatchesActivity.startAndClearBackStack(activity);
	}

	public void goToHomeScreen()
	{
		HomeActivity.start(activity);
	}

	/**
	 * Builds an ACTION_VIEW intent for the terms URL held in string resources and lets the system
	 * choose the app that opens it.
	 */
	public void goToTermsAndConditionsInBrowser()
	{
		final String url = activity.getString(R.string.terms_and_conditions_url);
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}
}
