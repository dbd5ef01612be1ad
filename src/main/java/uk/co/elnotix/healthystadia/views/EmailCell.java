/*
 * Form text cell for an email address, using the email input type, label and hint.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;

public class EmailCell extends FormCellTextInput {

    public EmailCell(@NonNull Context context) {
        super(context, InputType.EMAIL, R.string.form_label_email, R.string.form_email_hint);
    }

    @Override
    public boolean isValid(String value) {
        // Only a loose check: more than two characters and an @ anywhere, so "a@b" passes.
        return value.length() > 2 && value.contains("@");
    }
}
