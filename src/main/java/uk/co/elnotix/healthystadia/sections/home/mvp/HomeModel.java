/*
 * Backs the home screen: it exposes the user's first name, journey totals and the next match as
 * reactive streams, starts the match timeline and settings screens, runs match and journey syncs,
 * and reads and writes stored flags about notification prompts. Nearly every method hands straight
 * off to a repository, the sync helper or a preference accessor. The completed-match flag persists
 * until clearMatchCompletedFlag is called, so completedMatch keeps emitting the same match on
 * later calls until then.
 */
package uk.co.elnotix.healthystadia.sections.home.mvp;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.settings.SettingsActivity;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.sync.SyncHelper;
import uk.co.elnotix.healthystadia.sync.SyncResponse;
import uk.co.elnotix.healthystadia.utils.Optional;

public class HomeModel extends BaseModel {

    /**
     * Used only as the context from which other screens are started.
     */
    private final HomeActivity activity;
    private final UserRepository userRepository;
    private final JourneyRepository journeyRepository;
    private final MatchRepository matchRepository;
    private final MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor;
    private final MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor;
    private final PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor;
    private final MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor;
    private final PrizeDrawNotificationRequestedFlagAccessor prizeDrawNotificationRequestedFlagAccessor;
    private final SyncHelper syncHelper;
    private final HSNotificationManager notificationManager;

    public HomeModel(HomeActivity activity,
                     UserRepository userRepository,
                     JourneyRepository journeyRepository,
                     MatchRepository matchRepository,
                     MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor,
                     MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor,
                     PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor,
                     MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor,
                     PrizeDrawNotificationRequestedFlagAccessor prizeDrawNotificationRequestedFlagAccessor,
                     SyncHelper syncHelper,
                     HSNotificationManager notificationManager) {
        this.activity = activity;
        this.userRepository = userRepository;
        this.journeyRepository = journeyRepository;
        this.matchRepository = matchRepository;
        this.matchJourneyCompletedFlagAccessor = matchJourneyCompletedFlagAccessor;
        this.matchNotificationsEnabledFlagAccessor = matchNotificationsEnabledFlagAccessor;
        this.prizeDrawNotificationEnabledFlagAccessor = prizeDrawNotificationEnabledFlagAccessor;
        this.matchNotificationsRequestedFlagAccessor = matchNotificationsRequestedFlagAccessor;
        this.prizeDrawNotificationRequestedFlagAccessor = prizeDrawNotificationRequestedFlagAccessor;
        this.syncHelper = syncHelper;
        this.notificationManager = notificationManager;
    }

    /**
     * Emits one first name for each user emitted by userChanges; other user fields are dropped.
     */
    public Observable<String> userName() {
        return userRepository.userChanges().map(User::getFirstName);
    }

    /**
     * One prize draw entry is counted per valid journey, so this is the valid journey count under
     * another name.
     */
    public Observable<Integer> prizeDrawEntryCount() {
        return journeyRepository.numberOfValidJourneys();
    }

    public Observable<Long> totalDistanceInMeters() {
        return journeyRepository.totalDistanceInMeters();
    }

    /**
     * Values are in seconds, as the repository method name states.
     */
    public Observable<Long> totalTime() {
        return journeyRepository.totalTimeInSeconds();
    }

    public Observable<Long> totalKcals() {
        return journeyRepository.totalEnergyInKcals();
    }

    /**
     * Values are in grams, not kilograms.
     */
    public Observable<Long> co2Saved() {
        return journeyRepository.totalCo2SavedInGrams();
    }

    /**
     * Subscribers receive an Optional and must handle the empty case themselves.
     */
    public Observable<Optional<Match>> nextMatch() {
        return matchRepository.nextMatch();
    }

    public void goToMatchTimeline() {
        MatchTimelineActivity.start(activity);
    }

    public void goToSettings() {
        SettingsActivity.start(activity);
    }

    /**
     * The flag's existence is read eagerly when this method is called, not on subscription. If it
     * is absent, the stream completes without emitting. Otherwise the stored value is used as a
     * match id and looked up through matchById, so a stored id of 7 emits whatever matchById(7)
     * emits.
     */
    public Observable<Match> completedMatch() {
        return Observable.just(matchJourneyCompletedFlagAccessor.exists())
                .filter(exists -> exists)
                .map(exists -> matchJourneyCompletedFlagAccessor.get())
                .flatMap(matchRepository::matchById);
    }

    /**
     * Without this call the flag stays set and completedMatch reports the same match again.
     */
    public void clearMatchCompletedFlag() {
        matchJourneyCompletedFlagAccessor.clear();
    }

    public Observable<SyncResponse> updateMatches() {
        return syncHelper.updateMatches();
    }

    public Observable<SyncResponse> syncJourneys() {
        return syncHelper.syncJourneys();
    }

    /**
     * True until setMatchNotificationPreferenceSpecified stores the requested flag. Asking the
     * user and the user's chosen setting are kept in separate flags, so this says nothing about
     * whether notifications are on.
     */
    public boolean shouldRequestMatchNotifications() {
        return !matchNotificationsRequestedFlagAccessor.get();
    }

    /**
     * Mirrors shouldRequestMatchNotifications but uses the prize draw requested flag.
     */
    public boolean shouldRequestPrizeDrawNotification() {
        return  !prizeDrawNotificationRequestedFlagAccessor.get();
    }


    /**
     * Reads the stored setting only; it is independent of whether the user has been asked yet.
     */
    public boolean matchNotificationsEnabled() {
        return matchNotificationsEnabledFlagAccessor.get();
    }

    public boolean prizeDrawNotificationsEnabled() {
        return prizeDrawNotificationEnabledFlagAccessor.get();
    }

    /**
     * After this, shouldRequestPrizeDrawNotification returns false for as long as the stored flag
     * stays true.
     */
    public void setPrizeDrawNotificationPreferenceSpecified() {
        prizeDrawNotificationRequestedFlagAccessor.set(true);
    }

    /**
     * After this, shouldRequestMatchNotifications returns false for as long as the stored flag
     * stays true.
     */
    public void setMatchNotificationPreferenceSpecified() {
        matchNotificationsRequestedFlagAccessor.set(true);
    }

    /**
     * Returns the injected manager itself, so callers work with it directly rather than through
     * this model.
     */
    public HSNotificationManager getNotificationManager() {
        return notificationManager;
    }
}
