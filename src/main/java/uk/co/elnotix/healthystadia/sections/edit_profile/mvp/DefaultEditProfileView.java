/*
 * Builds the edit-profile screen as a FrameLayout. It inflates the layout, binds the toolbar,
 * form, message and background views, and adds first-name, last-name and email cells to the form.
 * The presenter reads input through RxJava streams: toolbar confirm and navigation clicks, form
 * validity, and a form state combined from the three cells. It pushes data back through
 * restoreFormState, the incomplete-form message and two dialogs. The constructor creates the cells
 * once, so every stream and setter works on the same three cell instances for the view's lifetime.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.mvp;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.dialogs.ConnectionErrorDialog;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.edit_profile.pojo.EditProfileFormState;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.EmailCell;
import uk.co.elnotix.healthystadia.views.FirstNameCell;
import uk.co.elnotix.healthystadia.views.FormView;
import uk.co.elnotix.healthystadia.views.LastNameCell;
import uk.co.elnotix.healthystadia.views.MessageView;

@SuppressLint("ViewConstructor")
public class DefaultEditProfileView extends FrameLayout implements EditProfileView {

    /**
     * Duration passed to showAndAutoHide each time the incomplete-form message is shown.
     */
    private static final long MESSAGE_DISPLAY_DURATION = 2000L;
    /**
     * ButterKnife.bind in the constructor fills these four fields. They are null before that call
     * and after the binding's unbind.
     */
    @BindView(R.id.background) BackgroundView backgroundView;
    @BindView(R.id.form) FormView formView;
    @BindView(R.id.form_incomplete_message) MessageView formIncompleteMessage;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private FirstNameCell firstNameCell;
    private LastNameCell lastNameCell;
    private EmailCell emailCell;
    private final BasicDialog errorMessageDialog;
    private final ConnectionErrorDialog connectionErrorDialog;

    public DefaultEditProfileView(EditProfileActivity activity) {
        super(activity);

        // inflate must run before ButterKnife.bind, because binding looks these ids up in the
        // inflated hierarchy and fails if a required view is absent.
        inflate(getContext(), R.layout.activity_edit_profile, this);
        ButterKnife.bind(this);

        // The navigation icon is the source of cancelButtonClicks, and the inflated menu supplies
        // the confirm item that confirmButtonClicks filters for.
        toolbar.setNavigationIcon(R.drawable.icon_cross);
        toolbar.inflateMenu(R.menu.menu_confirm);
        backgroundView.setBackgroundImage(R.drawable.main_bg);

        firstNameCell = new FirstNameCell(getContext());
        lastNameCell = new LastNameCell(getContext());
        emailCell = new EmailCell(getContext());

        // Both dialogs are created once here and reused for every later error shown by this view.
        errorMessageDialog = new BasicDialog(getContext());
        connectionErrorDialog = new ConnectionErrorDialog(getContext());

        formView.addCells(
                firstNameCell,
                lastNameCell,
                emailCell
        );
    }

    @Override
    public Observable<Boolean> formIsValidObservable() {
        return formView.isValidObservable();
    }

    @Override
    public void showFormIncompleteMessage() {
        formIncompleteMessage.showAndAutoHide(MESSAGE_DISPLAY_DURATION);
    }

    @Override
    public Observable<Object> confirmButtonClicks() {
        return RxToolbar.itemClicks(toolbar)
                .filter(menuItem -> menuItem.getItemId() == R.id.confirm)
                .map(ignored -> new Object());
    }

    @Override
    public Observable<Object> cancelButtonClicks() {
        // Emits on each tap of the navigation icon set in the constructor.
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Observable<EditProfileFormState> formState() {
        // combineLatest emits nothing until every cell has emitted once. After that it emits on
        // each change to any cell.
        return Observable.combineLatest(
                firstNameCell.valueObservable(),
                lastNameCell.valueObservable(),
                emailCell.valueObservable(),
                (firstName, lastName, email) -> new EditProfileFormState(
                        firstName,
                        lastName,
                        email
                )
        );
    }

    /**
     * Writes each field from the given state in turn. A null formState throws a
     * NullPointerException at the first getter.
     */
    @Override
    public void restoreFormState(EditProfileFormState formState) {
        firstNameCell.setValue(formState.getFirstName());
        lastNameCell.setValue(formState.getLastName());
        emailCell.setValue(formState.getEmail());
    }

    @Override
    public void showDialog(@StringRes int messageStringRes) {
        errorMessageDialog.show(
                R.string.error_message_dialog_default_title,
                messageStringRes,
                R.string.okay
        );
    }

    @Override
    public void showConnectionErrorDialog() {
        connectionErrorDialog.show();
    }
}
