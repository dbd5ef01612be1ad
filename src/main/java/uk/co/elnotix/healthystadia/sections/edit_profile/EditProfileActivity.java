/*
 * Builds the edit-profile screen. onCreate wires a per-activity Dagger component over the
 * application component, shows the injected view's root and then hands control to the presenter.
 * onDestroy lets the presenter stop its work before the activity itself is torn down.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.mvp_base.BaseActivity;
import uk.co.elnotix.healthystadia.sections.edit_profile.dagger.DaggerEditProfileActivityComponent;
import uk.co.elnotix.healthystadia.sections.edit_profile.dagger.EditProfileModule;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfilePresenter;
import uk.co.elnotix.healthystadia.sections.edit_profile.mvp.EditProfileView;

/**
 * Edits the user's name and email. The form is kept through RxSaveState, so it survives
 * recreation.
 */
public class EditProfileActivity extends BaseActivity {

    @Inject EditProfileView view;
    @Inject EditProfilePresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish before the lines below, because view and presenter are null
        // until inject runs.
        DaggerEditProfileActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .editProfileModule(new EditProfileModule(this))
                .build()
                .inject(this);

        setContentView(view.getView());

        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, which is the reverse of the order used in
        // onCreate.
        presenter.onDestroy();
        super.onDestroy();
    }
}
