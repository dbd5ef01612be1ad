/*
 * A form cell for picking any number of cities from a fixed list in a modal: it hands its label
 * and hint resources to the base class and answers that class's queries for options, title,
 * selection mode and select-all text.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.views.cells;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.modals.list.SelectionMode;
import uk.co.elnotix.healthystadia.views.FormCellModalListSelector;

@SuppressLint("ViewConstructor")
public class CityCell extends FormCellModalListSelector<City> {

    /**
     * Held as passed in, not copied, so later changes to the caller's list show up in the options.
     */
    private final List<City> cities;

    public CityCell(@NonNull Activity activity, @NonNull List<City> cities) {
        super(activity, R.string.city, R.string.all_cities_filter_hint);
        this.cities = cities;
    }

    @Override
    public boolean isValid(List<City> result) {
        // Any selection is accepted, including an empty one.
        return true;
    }

    @Override
    public ArrayList<City> getOptions() {
        return new ArrayList<>(cities);
    }

    @Override
    public String getModalTitle() {
        return getContext().getString(R.string.choose_cities);
    }

    @Override
    public SelectionMode getModalSelectionMode() {
        return SelectionMode.MULTIPLE;
    }

    @Override
    public String getSelectAllText() {
        return getContext().getString(R.string.select_all_text_cities);
    }
}
