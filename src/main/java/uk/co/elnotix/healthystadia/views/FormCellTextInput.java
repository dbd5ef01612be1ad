/*
 * A form cell whose value is the text of an EditText under a label. The constructor inflates the
 * layout, binds both views, and sets the label, keyboard input type and hint. setValue writes text
 * into the field, and the value and validity streams both read it back through RxBinding.
 */
package uk.co.elnotix.healthystadia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.interfaces.FormCell;

/**
 * A labelled text field of a form. Subclasses decide which text is valid.
 */
@SuppressLint("ViewConstructor")
public abstract class FormCellTextInput extends FrameLayout implements FormCell<String> {

    /**
     * Each constant packs Android InputType flags into one int for EditText.setInputType: a text
     * class plus a variation, and for NAME also a flag to capitalise each word.
     */
    public enum InputType {
        EMAIL(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        NAME(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        private final int androidInputType;

        InputType(int androidInputType) {
            this.androidInputType = androidInputType;
        }
    }

    @BindView(R.id.form_cell_label)
    TextView labelTextView;
    @BindView(R.id.form_cell_input)
    EditText editText;

    public FormCellTextInput(@NonNull Context context, InputType inputType, @StringRes int label, @StringRes int hint) {
        super(context);

        inflate(context, R.layout.view_form_cell_text_input, this);
        // Binding must follow inflation, because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this);
        // The form restores its values itself, and all cells share the same child ids.
        setSaveFromParentEnabled(false);

        labelTextView.setText(label);
        editText.setInputType(inputType.androidInputType);
        editText.setHint(hint);
    }

    /**
     * Emits the current text first, then the text after each change.
     */
    @Override
    public Observable<String> valueObservable() {
        // Each subscription starts a new watch on the text, and RxBinding requires it to be made
        // on the main thread.
        return RxTextView.textChanges(editText).map(CharSequence::toString);
    }

    @Override
    public void setValue(@NonNull String value) {
        // The change goes through the EditText, so subscribers to valueObservable see the new text
        // as well.
        editText.setText(value);
    }

    @Override
    public Observable<Boolean> isValidObservable() {
        // This is built on a fresh valueObservable, so validity is recomputed for each text
        // change, starting with the current text.
        return valueObservable().map(this::isValid);
    }
}
