/*
 * A radio form cell asking whether the user is a fan or staff. Each localized label is paired with
 * a stored value, "fan" or "staff".
 */
package uk.co.elnotix.healthystadia.sections.signup.views.fields;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.FormCellRadio;

public class FanOrStaffCell extends FormCellRadio {

    public FanOrStaffCell(@NonNull Context context) {
        super(context,
                context.getString(R.string.form_label_fan_or_staff),
                new RadioOption(context.getString(R.string.form_fan_or_staff_option_fan), "fan"),
                new RadioOption(context.getString(R.string.form_fan_or_staff_option_staff), "staff"));
    }

    @Override
    public boolean isValid(String result) {
        // Any non-empty string passes and an empty string fails. A null result would throw
        // NullPointerException.
        return !result.isEmpty();
    }

}
