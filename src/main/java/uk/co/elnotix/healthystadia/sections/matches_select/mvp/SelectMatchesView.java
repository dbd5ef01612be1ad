/*
 * Contract between the match-selection presenter and its screen: setters push teams, cities,
 * filtered matches and the cancellable flag into the view, and observables carry filter changes,
 * team and city selections, and confirm and cancel clicks back to the presenter.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.mvp;

import io.reactivex.Observable;

import java.util.List;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;
import uk.co.elnotix.healthystadia.sections.matches_select.MatchFilter;

public interface SelectMatchesView extends BaseView {
    void setTeams(List<Team> teams);

    void setCities(List<City> cities);

    void showMatches(List<Match> matches);

    Observable<MatchFilter> matchFilters();

    Observable<List<Team>> selectedTeams();

    Observable<List<City>> selectedCities();

    /**
     * Click events carry no useful payload; only their arrival matters.
     */
    Observable<Object> cancelClicks();

    Observable<Object> confirmClicks();

    void setCancellable(boolean cancellable);
}
