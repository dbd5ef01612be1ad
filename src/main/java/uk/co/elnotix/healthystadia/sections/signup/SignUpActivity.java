/*
 * Opens the sign-up screen. onCreate combines a SignUpModule with the application component,
 * injects view and presenter, sets the view as content and starts the presenter. onDestroy stops
 * the presenter before calling super.
 */
package uk.co.elnotix.healthystadia.sections.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.signup.dagger.DaggerSignUpActivityComponent;
import uk.co.elnotix.healthystadia.sections.signup.dagger.SignUpModule;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpPresenter;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;

/**
 * Registration form. The form is kept through RxSaveState, so it survives recreation.
 */
public class SignUpActivity extends BaseActivity {

    @Inject SignUpView view;
    @Inject SignUpPresenter presenter;

    /**
     * No intent flags are set, so the new screen sits on top of the caller in its task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since view is null until inject runs.
        DaggerSignUpActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .signUpModule(new SignUpModule(this))
                .build()
                .inject(this);

        setContentView(view.getView());

        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The presenter stops before super.onDestroy, which is the reverse of the order used in
        // onCreate.
        presenter.onDestroy();
        super.onDestroy();
    }
}
