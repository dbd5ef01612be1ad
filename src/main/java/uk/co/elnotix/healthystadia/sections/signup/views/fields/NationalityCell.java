/*
 * A form cell that opens a single-selection modal list of countries. The list is built from the
 * platform's available locales, named in the default locale and sorted. It is valid only when
 * exactly one entry is chosen.
 */
package uk.co.elnotix.healthystadia.sections.signup.views.fields;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.modals.list.SelectionMode;
import uk.co.elnotix.healthystadia.sections.signup.pojo.Nationality;
import uk.co.elnotix.healthystadia.views.FormCellModalListSelector;

public class NationalityCell extends FormCellModalListSelector<Nationality> {
    public NationalityCell(@NonNull Activity activity) {
        super(activity,
                R.string.form_label_nationality,
                R.string.form_nationality_hint
        );
    }

    @Override
    public boolean isValid(List<Nationality> result) {
        // Exactly one entry is required. An empty list or two entries both fail.
        return (result.size() == 1);
    }

    @Override
    public ArrayList<Nationality> getOptions() {
        // The list is rebuilt from the locales on every call and is not cached.
        return getNationalities();
    }

    @Override
    public String getModalTitle() {
        return getContext().getString(R.string.choose_nationality_modal_title);
    }

    @Override
    public SelectionMode getModalSelectionMode() {
        return SelectionMode.SINGLE;
    }

    private ArrayList<Nationality> getNationalities() {
        ArrayList<Nationality> nationalities = new ArrayList<Nationality>();

        // Each locale yields a country display name in the current default locale, plus its
        // country code.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            Nationality nationality = new Nationality(locale.getDisplayCountry(Locale.getDefault()), locale.getCountry());
            // A language-only locale has no country, so its display name is empty and it is
            // skipped. Dropping repeats, such as two locales sharing one country, relies on
            // Nationality's equals, and contains makes this a linear scan per locale.
            if(!nationality.getName().isEmpty() && !nationalities.contains(nationality)) {
                nationalities.add(nationality);
            }
        }

        // The order comes from Nationality's own compareTo.
        Collections.sort(nationalities);

        return nationalities;
    }

}
