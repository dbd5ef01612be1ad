/*
 * A radio form cell for gender with three options. Each localized label is paired with the stored
 * value "male", "female" or "other".
 */
package uk.co.elnotix.healthystadia.sections.signup.views.fields;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.FormCellRadio;

public class GenderCell extends FormCellRadio {
    public GenderCell(@NonNull Context context) {
        super(context,
                context.getString(R.string.form_label_gender),
                new RadioOption(context.getString(R.string.form_gender_option_male), "male"),
                new RadioOption(context.getString(R.string.form_gender_option_female), "female"),
                new RadioOption(context.getString(R.string.form_gender_option_other), "other"));
    }

    @Override
    public boolean isValid(String result) {
        // Any non-empty string is valid. For example, "" fails and "other" passes.
        return !result.isEmpty();
    }

}
