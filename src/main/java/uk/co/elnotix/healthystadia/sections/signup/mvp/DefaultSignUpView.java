/*
 * Renders the sign-up screen and exposes its input to the presenter as RxJava streams. The form
 * fields' latest values are combined into SignUpFormState, and clicks on the button and link and
 * answers to the dialogs come out as Observables. The presenter drives the output through methods
 * that toggle the register button, flash the incomplete-form warning or open one of four dialogs.
 * The constructor inflates the layout into this FrameLayout and binds it with ButterKnife, so
 * every method relies on the constructor having run to the end. The dialogs are created once and
 * reused for every show.
 */
package uk.co.elnotix.healthystadia.sections.signup.mvp;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.dialogs.ConnectionErrorDialog;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;
import uk.co.elnotix.healthystadia.sections.signup.pojo.SignUpFormState;
import uk.co.elnotix.healthystadia.sections.signup.views.fields.FanOrStaffCell;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.EmailCell;
import uk.co.elnotix.healthystadia.views.FirstNameCell;
import uk.co.elnotix.healthystadia.views.FormView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.LastNameCell;
import uk.co.elnotix.healthystadia.views.MessageView;

/**
 * Lint flags custom views that lack the standard constructors; this one takes only a
 * SignUpActivity, so it is built in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class DefaultSignUpView extends FrameLayout implements SignUpView {
    // Delay in ms to wait for the form warnings to be hidden
    private static final long MESSAGE_DISPLAY_DURATION = 2000;

    // Form fields
    private FirstNameCell firstNameCell;
    private LastNameCell lastNameCell;
    private EmailCell emailCell;
    private FanOrStaffCell fanOrStaffCell;

    // Views
    @BindView(R.id.background)
    BackgroundView backgroundView;
    @BindView(R.id.form)
    FormView formView;
    @BindView(R.id.register_button)
    HSButton registerButton;
    @BindView(R.id.form_incomplete_message)
    MessageView formIncompleteMessage;
    @BindView(R.id.terms_and_conditions_link)
    TextView termsAndConditionsLink;

    // Dialogs
    private final BasicDialog errorMessageDialog;
    private final BasicDialog marketingEmailsRequestDialog;
    private final BasicDialog unableToFetchMatchesDialog;
    private final ConnectionErrorDialog connectionErrorDialog;


    public DefaultSignUpView(SignUpActivity activity) {
        super(activity);

        // Inflation must come before ButterKnife.bind, which looks up the ids in the children just
        // added; the bound fields stay null until then.
        inflate(getContext(), R.layout.activity_sign_up, this);
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);

        firstNameCell = new FirstNameCell(getContext());
        lastNameCell = new LastNameCell(getContext());
        emailCell = new EmailCell(getContext());
        fanOrStaffCell = new FanOrStaffCell(getContext());

        errorMessageDialog = new BasicDialog(getContext());

        marketingEmailsRequestDialog = new BasicDialog(
                getContext(),
                R.string.marketing_dialog_title,
                R.string.marketing_dialog_message,
                R.string.yes, R.string.no
        );

        unableToFetchMatchesDialog = new BasicDialog(
                getContext(),
                R.string.fetch_matches_fail_dialog_title,
                R.string.fetch_matches_fail_dialog_message,
                R.string.okay
        );

        connectionErrorDialog = new ConnectionErrorDialog(getContext());

        // The cells are kept in fields so the same instances serve both this form and formState()
        // and restoreFormState().
        formView.addCells(firstNameCell, lastNameCell, emailCell, fanOrStaffCell);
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
    public Observable<Boolean> registerButtonClicks() {
        // throttleFirst passes the first click and drops the rest for two seconds, so clicks at 0
        // s, 0.5 s and 2.1 s yield two emissions. Each emission is the button's enabled state at
        // that moment, so a click that reaches a disabled button arrives as false.
        return RxView.clicks(registerButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .map(ignored -> registerButton.isEnabled());
    }

    @Override
    public void setButtonState(boolean enabled) {
        registerButton.setEnabledWithClicking(enabled);
        // The translucent drawable is the visual cue for the disabled state.
        registerButton.setBackgroundResource(enabled ?
                R.drawable.button_yellow :
                R.drawable.button_yellow_translucent);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Observable<SignUpFormState> formState() {
        // Sign-up form state is built from the latest values of all the form fields
        return Observable.combineLatest(
                firstNameCell.valueObservable(),
                lastNameCell.valueObservable(),
                emailCell.valueObservable(),
                fanOrStaffCell.valueObservable(),
                (firstName, lastName, email, fanOrStaff) ->
                        new SignUpFormState(firstName, lastName, email, "other", new ArrayList<>(), fanOrStaff)
        );
    }

    /**
     * Only four values are written back, so the state's "other" and list arguments are not
     * restored; a null formState throws a NullPointerException.
     */
    @Override
    public void restoreFormState(SignUpFormState formState) {
        // Pass each stored value on to its respective cell
        firstNameCell.setValue(formState.getFirstName());
        lastNameCell.setValue(formState.getLastName());
        emailCell.setValue(formState.getEmail());
        fanOrStaffCell.setValue(formState.getFanOrStaff());
    }

    @Override
    public void showDialog(@StringRes int messageStringRes) {
        // The one shared dialog is reused for every error, always with the default title and a
        // single okay button.
        errorMessageDialog.show(R.string.error_message_dialog_default_title, messageStringRes, R.string.okay);
    }

    @Override
    public void showMarketingEmailRequestDialog() {
        marketingEmailsRequestDialog.show();
    }

    @Override
    public Observable<Boolean> marketingEmailRequestResults() {
         // Results are 'true' when the first button is clicked and 'false' for the second
         return Observable.merge(
                 marketingEmailsRequestDialog.button1Clicks()
                         .map(ignored -> true),
                 marketingEmailsRequestDialog.button2Clicks()
                         .map(ignored -> false)
         );
    }

    @Override
    public void showUnableToFetchMatchesDialog() {
        unableToFetchMatchesDialog.show();
    }

    @Override
    public Observable<Object> unableToFetchMatchesDialogDismisses() {
        // Emits whenever the fetch-matches failure dialog is dismissed, as BasicDialog reports it.
        return unableToFetchMatchesDialog.dismisses();
    }

    @Override
    public void showConnectionErrorDialog() {
        connectionErrorDialog.show();
    }

    @Override
    public Observable<Object> termsAndConditionsLinkClicks() {
        // Unlike register button clicks, these clicks are not throttled.
        return RxView.clicks(termsAndConditionsLink);
    }
}
