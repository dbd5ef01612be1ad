/*
 * Form cell for a last name, using the name input type with its label and hint strings; any
 * non-empty entry is valid.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;

public class LastNameCell extends FormCellTextInput {

    public LastNameCell(@NonNull Context context) {
        super(context, InputType.NAME, R.string.form_label_last_name, R.string.form_last_name_hint);
    }

    @Override
    public boolean isValid(String value) {
        // Only the length is checked, so a value of just spaces passes: " " has length 1, which is
        // greater than 0.
        return value.length() > 0;
    }
}
