/*
 * Supplies the data and actions behind match selection: upcoming matches, favourite cities and
 * teams, saving favourites and attended matches, rescheduling match notifications, and leaving the
 * screen. Matches are read first from the activity's saved-state bundle and come from the
 * repository only when nothing is saved there. Each list the repository emits is written back into
 * that bundle, so a recreated activity can reuse it without another query. isModal decides whether
 * leaving closes the activity or opens the home screen.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.mvp;

import com.evtanex.rx2state.RxSaveState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;

public class SelectMatchesModel extends BaseModel {

    /**
     * This is the key under which the match list sits in the activity's saved-state bundle.
     */
    private static final String MATCHES_CACHE_KEY = "cached_matches";

    private final SelectMatchesActivity activity;

    private final MatchRepository matchRepository;
    private final CityRepository cityRepository;
    private final TeamRepository teamRepository;

    private final HSNotificationManager notificationManager;
    private final MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor;

    private final boolean isModal;

    public SelectMatchesModel(
            SelectMatchesActivity activity,
            MatchRepository matchRepository,
            CityRepository cityRepository,
            TeamRepository teamRepository,
            boolean isModal,
            HSNotificationManager notificationManager,
            MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor) {

        this.activity = activity;
        this.matchRepository = matchRepository;
        this.cityRepository = cityRepository;
        this.teamRepository = teamRepository;
        this.isModal = isModal;
        this.notificationManager = notificationManager;
        this.matchNotificationsEnabledFlagAccessor = matchNotificationsEnabledFlagAccessor;
    }

    /**
     * When there is no saved state, the cached source completes empty and switchIfEmpty subscribes
     * to the repository instead. When state exists, the database is not queried at all.
     */
    public Observable<List<Match>> matches() {
        // Try cache first
        return cachedMatches()

                // Fetch from database if nothing is cached
                .switchIfEmpty(matchesFromDatabase());
    }

    public Observable<List<City>> favouriteCities() {
        return cityRepository.favouriteCities();
    }

    public Observable<List<Team>> favouriteTeams() {
        return teamRepository.favouriteTeams();
    }

    public void setFavouriteCities(List<City> cities) {
        cityRepository.setFavouriteCities(cities);
    }

    public void setFavouriteTeams(List<Team> teams) {
        teamRepository.setFavouriteTeams(teams);
    }

    public void updateAttendingMatchesSynchronous(List<Match> matches) {
        matchRepository.updateAttendingMatchesSynchronous(matches);
    }

    public boolean isModal() {
        return isModal;
    }

    public void finish() {
        // In modal mode the activity closes and returns to whatever opened it. Otherwise
        // HomeActivity is started, and this activity is not finished here.
        if (isModal) {
            activity.finish();
        } else {
            HomeActivity.start(activity);
        }
    }

    public void updateScheduledMatchNotifications() {
        // While the flag is off, existing scheduled match notifications are left as they are.
        if (matchNotificationsEnabledFlagAccessor.get()) {
            notificationManager.updateScheduledMatchNotifications();
        }
    }

    private Observable<List<Match>> matchesFromDatabase() {
        // doOnNext caches each emitted list, so if the repository emits again, the latest list
        // replaces the saved one.
        return matchRepository.upcomingMatches()
                .doOnNext(this::cacheMatches);
    }

    private Observable<List<Match>> cachedMatches() {
        return RxSaveState.getSavedState(activity)
                .map(bundle -> (List<Match>) bundle.getSerializable(MATCHES_CACHE_KEY))
                .toObservable();
    }

    /**
     * The copy into an ArrayList gives putSerializable a Serializable list whatever List type came
     * in. Later changes to the original list then leave the saved copy as it was.
     */
    final void cacheMatches(List<Match> matches) {
        RxSaveState.updateSaveState(activity, bundle ->
                bundle.putSerializable(MATCHES_CACHE_KEY, new ArrayList<>(matches))
        );
    }

}
