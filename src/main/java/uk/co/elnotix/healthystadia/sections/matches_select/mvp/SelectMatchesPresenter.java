/*
 * Drives the match-selection screen by subscribing, in onCreate, to event streams from the view
 * and data streams from the model, and registering each subscription with addDisposable. A confirm
 * click takes the model's matches, updates attending matches and scheduled notifications on the io
 * scheduler, then finishes on the main thread. A cancel click finishes straight away. Favourite
 * cities and teams are loaded into the view, and the user's selections are written back to the
 * model.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.MatchFilter;

public class SelectMatchesPresenter extends BasePresenter {

    private final SelectMatchesView view;
    private final SelectMatchesModel model;

    public SelectMatchesPresenter(SelectMatchesView view, SelectMatchesModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The model decides whether the screen can be dismissed without confirming.
        view.setCancellable(model.isModal());

        // Only the first confirm click in each 1.5-second window passes, so a quick double tap
        // starts one update rather than two.
        addDisposable(
                view.confirmClicks()
                        .throttleFirst(1500, TimeUnit.MILLISECONDS)
                        .flatMap(o -> model.matches())
                        .observeOn(Schedulers.io())
                        .doOnNext(matches -> model.updateAttendingMatchesSynchronous(matches))
                        .doOnNext(matches -> model.updateScheduledMatchNotifications())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matches -> model.finish())
        );

        addDisposable(
                view.cancelClicks()
                .subscribe(o -> model.finish())
        );

        addDisposable(
                model.favouriteCities()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setCities)
        );

        addDisposable(
                model.favouriteTeams()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setTeams)
        );

        addDisposable(
                view.selectedCities()
                        .subscribe(model::setFavouriteCities)
        );

        addDisposable(
                view.selectedTeams()
                        .subscribe(model::setFavouriteTeams)
        );

        // combineLatest emits only after both matches and a filter have arrived, then re-filters
        // whenever either changes.
        addDisposable(
                Observable.combineLatest(model.matches(), view.matchFilters(), this::getMatchesToShow)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::showMatches)
        );
    }

    /**
     * Keeps input order. For example, five matches of which the filter accepts two give a new
     * two-element list, and empty input gives an empty list.
     */
    final List<Match> getMatchesToShow(List<Match> matches, MatchFilter matchFilter) {
        List<Match> matchesToDisplay = new ArrayList<>();

        for (Match match : matches) {
            if (matchFilter.shouldShowMatch(match)) {
                matchesToDisplay.add(match);
            }
        }

        return matchesToDisplay;
    }
}
