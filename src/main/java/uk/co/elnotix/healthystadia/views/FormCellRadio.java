package uk.co.elnotix.healthystadia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.interfaces.FormCell;

/**
 * A labelled choice of one option in a form. The value is the chosen option's value, "" until one
 * is chosen.
 */
@SuppressLint("ViewConstructor")
public abstract class FormCellRadio extends FrameLayout implements FormCell<String> {

    public static class RadioOption {
        private final String label;
        private final String value;

        /**
         * label is shown to the user; value is what the cell reports.
         */
        public RadioOption(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    @BindView(R.id.form_cell_label)
    TextView labelTextView;
    @BindView(R.id.form_cell_radio_group)
    RadioGroup radioGroup;
    private final BehaviorSubject<String> value = BehaviorSubject.createDefault("");

    public FormCellRadio(@NonNull Context context, String label, RadioOption... options) {
        super(context);

        inflate(context, R.layout.view_form_cell_radio, this);
        ButterKnife.bind(this);
        // The form restores its values itself, and all cells share the same child ids.
        setSaveFromParentEnabled(false);

        labelTextView.setText(label);
        for (RadioOption option : options) {
            RadioButton button = new AppCompatRadioButton(context);
            button.setText(option.label);
            button.setTag(option.value);
            button.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    value.onNext(option.value);
                }
            });
            // The group gives each button an id of its own.
            radioGroup.addView(button);
        }
    }

    /**
     * Emits the current value first, then each new choice.
     */
    @Override
    public Observable<String> valueObservable() {
        return value;
    }

    /**
     * Checks the option with this value; a value no option has clears the choice.
     */
    @Override
    public void setValue(@NonNull String data) {
        RadioButton button = radioGroup.findViewWithTag(data);
        if (button != null) {
            button.setChecked(true);
        } else {
            radioGroup.clearCheck();
            value.onNext("");
        }
    }

    @Override
    public Observable<Boolean> isValidObservable() {
        return value.map(this::isValid);
    }
}
