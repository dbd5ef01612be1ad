/*
 * Form text cell for a first name, using the name input type, label and hint.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;

public class FirstNameCell extends FormCellTextInput {

    public FirstNameCell(@NonNull Context context) {
        super(context, InputType.NAME, R.string.form_label_first_name, R.string.form_first_name_hint);
    }

    @Override
    public boolean isValid(String value) {
        // Any non-empty text counts as valid, including a single space.
        return value.length() > 0;
    }
}
