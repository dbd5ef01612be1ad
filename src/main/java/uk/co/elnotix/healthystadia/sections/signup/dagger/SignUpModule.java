/*
 * Supplies the sign-up screen's view, model and presenter, all built around the one SignUpActivity
 * passed to the constructor; the presenter is assembled from the view and model that the component
 * passes back in.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;
import uk.co.elnotix.healthystadia.sections.signup.mvp.DefaultSignUpView;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpModel;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpPresenter;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

@Module
public class SignUpModule {

    private final SignUpActivity activity;


    public SignUpModule(SignUpActivity activity) {
        this.activity = activity;
    }


    /**
     * Each call makes a new DefaultSignUpView; under the activity scope the component calls it
     * once and reuses the result.
     */
    @Provides
    @ActivityScope
    public SignUpView signUpView() {
        return new DefaultSignUpView(activity);
    }

    @Provides
    @ActivityScope
    public SignUpPresenter signUpPresenter(SignUpView view, SignUpModel model) {
        return new SignUpPresenter(view, model);
    }

    @Provides
    @ActivityScope
    public SignUpModel signUpModel(SyncHelper syncHelper) {
        return new SignUpModel(activity, syncHelper);
    }

    @Provides
    @ActivityScope
    public Activity activity() {
        return activity;
    }

}
