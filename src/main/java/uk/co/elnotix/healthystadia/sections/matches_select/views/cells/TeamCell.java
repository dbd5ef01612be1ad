/*
 * A form cell for choosing several teams from a supplied list in a modal; the base class receives
 * the team label and hint, then asks this cell for options, title, multiple-selection mode and
 * select-all text.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.views.cells;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.modals.list.SelectionMode;
import uk.co.elnotix.healthystadia.views.FormCellModalListSelector;

public class TeamCell extends FormCellModalListSelector<Team> {

    private final List<Team> teams;

    public TeamCell(@NonNull Activity activity, @NonNull List<Team> teams) {
        super(activity, R.string.team, R.string.all_teams_filter_hint);
        this.teams = teams;
    }

    @Override
    public boolean isValid(List<Team> result) {
        // Every selection passes, including an empty one.
        return true;
    }

    @Override
    public ArrayList<Team> getOptions() {
        // A fresh copy on each call, so a caller can't alter the stored list through it.
        return new ArrayList<>(teams);
    }

    @Override
    public String getModalTitle() {
        return getContext().getString(R.string.choose_teams);
    }

    @Override
    public SelectionMode getModalSelectionMode() {
        return SelectionMode.MULTIPLE;
    }

    @Override
    public String getSelectAllText() {
        return getContext().getString(R.string.select_all_text_teams);
    }
}
