/*
 * Hosts the match selection screen, started either as a modal on top of the current screen or as
 * the root of a fresh task. onCreate builds the Dagger component from the application component
 * and a module for this activity, injects the presenter and view, shows the view and only then
 * starts the presenter. onDestroy stops the presenter before the activity itself is torn down. The
 * IS_MODAL extra records which way the screen was opened.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.sections.matches_select.dagger.DaggerSelectMatchesActivityComponent;
import uk.co.elnotix.healthystadia.sections.matches_select.dagger.SelectMatchesModule;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesPresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;

public class SelectMatchesActivity extends AppCompatActivity {

    public static final String IS_MODAL = "is_modal";

    @Inject SelectMatchesPresenter presenter;
    @Inject SelectMatchesView view;

    /**
     * Start the activity as a modal
     * @param context - context
     */
    public static void startModal(Context context){
        Intent intent = new Intent(context,SelectMatchesActivity.class);
        intent.putExtra(IS_MODAL, true);
        context.startActivity(intent);
    }

    /**
     * Start the activity and clear the back stack so the back button doesn't go back to where you came from.
     * @param context - context
     */
    public static void startAndClearBackStack(Context context){
        Intent intent = new Intent(context,SelectMatchesActivity.class);
        intent.putExtra(IS_MODAL, false);
        // NEW_TASK together with CLEAR_TASK ends the existing task and makes this activity its
        // only entry, so pressing back closes it rather than returning to a previous screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerSelectMatchesActivityComponent.builder()
                .applicationComponent(HealthyStadiaApplication.get().applicationComponent())
                .selectMatchesModule(new SelectMatchesModule(this))
                .build()
                .inject(this);

        // Injection must run first, because view is null until then.
        setContentView(view.getView());

        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    SelectMatchesView getView(){
        return view;
    }

}
