/*
 * Shows the match picker: it inflates its layout, binds the child views, builds city and team
 * filter cells from the repository lists, and shows matches in a vertical list. User actions come
 * out as Rx observables: toolbar navigation taps mean cancel, the confirm menu item means confirm,
 * and a combined city-and-team filter stream carries the selection. The presenter pushes matches
 * and choices back in through the setters. The filter cells only exist once the constructor has
 * run, so no filter observable can be used earlier.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.mvp;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import io.reactivex.Observable;

import java.util.List;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.sections.matches_select.MatchFilter;
import uk.co.elnotix.healthystadia.sections.matches_select.MatchListAdapter;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.views.cells.CityCell;
import uk.co.elnotix.healthystadia.sections.matches_select.views.cells.TeamCell;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FormView;

@SuppressLint("ViewConstructor")
public class DefaultSelectMatchesView extends FrameLayout implements SelectMatchesView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.background) BackgroundView backgroundView;
    @BindView(R.id.filters) FormView filters;
    @BindView(R.id.fixture_list) RecyclerView fixtureList;

    /**
     * One adapter serves the view for its whole life, and showMatches only replaces its data.
     */
    private final MatchListAdapter matchListAdapter = new MatchListAdapter(true);

    private CityCell cityCell;
    private TeamCell teamCell;

    public DefaultSelectMatchesView(
            SelectMatchesActivity activity,
            CityRepository cityRepository,
            TeamRepository teamRepository
    ) {
        super(activity);
        inflate(getContext(), R.layout.activity_select_matches, this);
        // Binding has to come after inflate, because it looks up the toolbar, background, filters
        // and list by id in the inflated views; before it all four fields are null.
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);

        setupToolbar();
        // The repositories are read once and synchronously here, so the cells start with the full
        // lists of cities and teams to choose from.
        setupFilters(activity, cityRepository.getCities(), teamRepository.getTeams());
        setupList();
    }

    @Override
    public Observable<MatchFilter> matchFilters() {
        // combineLatest waits until both cells have emitted at least once. After that, each change
        // to either cell produces a new MatchFilter built from the latest cities and the latest
        // teams.
        return Observable.combineLatest(
                selectedCities(),
                selectedTeams(),
                MatchFilter::new
        );
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Observable<Object> cancelClicks() {
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<Object> confirmClicks() {
        // Only taps on the confirm item pass the filter. The identity map just widens
        // Observable<MenuItem> to the Observable<Object> the interface returns.
        return RxToolbar.itemClicks(toolbar)
                .filter(item -> item.getItemId() == R.id.confirm)
                .map(o -> o);
    }

    @Override
    public void showMatches(List<Match> matches) {
        matchListAdapter.setMatches(matches);
    }

    @Override
    public void setTeams(List<Team> teams) {
        // The teams are written into the same cell whose valueObservable feeds selectedTeams and
        // matchFilters.
        teamCell.setValue(teams);
    }

    @Override
    public void setCities(List<City> cities) {
        cityCell.setValue(cities);
    }

    @Override
    public Observable<List<City>> selectedCities() {
        return cityCell.valueObservable();
    }

    @Override
    public Observable<List<Team>> selectedTeams() {
        return teamCell.valueObservable();
    }

    @Override
    public void setCancellable(boolean isCancellable) {
        // A null icon removes the navigation button, so on a screen that can't be cancelled there
        // is nothing to tap for cancelClicks.
        if (isCancellable) {
            toolbar.setNavigationIcon(R.drawable.icon_cross);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_confirm);
    }

    private void setupFilters(SelectMatchesActivity activity, List<City> cities, List<Team> teams) {
        cityCell = new CityCell(activity, cities);
        teamCell = new TeamCell(activity, teams);
        filters.addCells(cityCell, teamCell);
    }

    private void setupList() {
        fixtureList.setLayoutManager(new LinearLayoutManager(getContext()));
        fixtureList.setAdapter(matchListAdapter);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        fixtureList.setNestedScrollingEnabled(false);
    }

}
