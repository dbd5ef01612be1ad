/*
 * Drives the home screen by connecting the HomeView to the HomeModel through RxJava streams.
 * onCreate builds the screen's figures from six model streams and pushes the next and completed
 * match to the view. It also sends clicks and dialog answers from the view to the model. onResume
 * starts the match and journey syncs off the main thread, reports journey failures through
 * dialogs, and then asks for notification consent when the model says to. Every subscription is
 * handed to addDisposable.
 */
package uk.co.elnotix.healthystadia.sections.home.mvp;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;
import uk.co.elnotix.healthystadia.sections.home.pojo.HomeViewInfoObject;
import uk.co.elnotix.healthystadia.sync.SyncResponse;
import uk.co.elnotix.healthystadia.utils.Optional;

public class HomePresenter extends BasePresenter {

    private final HomeView view;
    private final HomeModel model;

    public HomePresenter(HomeView view, HomeModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // combineLatest emits nothing until all six model streams have emitted once. After that,
        // any new value from any stream rebuilds a HomeViewInfoObject from the latest values,
        // passed in argument order.
        Observable<HomeViewInfoObject> nameAndJourneyDetailsObservable = Observable.combineLatest(
                model.userName(),
                model.prizeDrawEntryCount(),
                model.totalDistanceInMeters(),
                model.totalTime(),
                model.totalKcals(),
                model.co2Saved(),
                HomeViewInfoObject::new)
                .observeOn(AndroidSchedulers.mainThread());

        addDisposable(nameAndJourneyDetailsObservable.subscribe(view::updateView));

        Observable<Optional<Match>> nextMatchObservable = model.nextMatch().observeOn(AndroidSchedulers.mainThread());
        addDisposable(nextMatchObservable.subscribe(view::setNextMatch));

        Observable<Match> nextMatchClickedObservable = view.nextMatchClicks().observeOn(AndroidSchedulers.mainThread());
        addDisposable(nextMatchClickedObservable.subscribe(view::showMatchScreen));

        Disposable settingsClickedDisposable = view.settingsButtonClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> model.goToSettings());

        addDisposable(settingsClickedDisposable);

        Disposable timelineButtonClicksDisposable = view.timelineButtonClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> model.goToMatchTimeline());

        addDisposable(timelineButtonClicksDisposable);

        // Unlike the other streams there is no observeOn here, so the flag is cleared on whichever
        // thread the view emits the dismissal.
        addDisposable(view.journeyCompleteDialogDismisses()
                .subscribe(o -> model.clearMatchCompletedFlag()));

        Observable<Match> completedMatchObservable = model.completedMatch().observeOn(AndroidSchedulers.mainThread());
        addDisposable(completedMatchObservable.subscribe(view::showJourneyCompleteDialog));

        // Scheduling and saving the preference run on the io scheduler, not the main thread.
        Disposable prizeNotificationDisposable = view.prizeDrawNotificationRequestDialogResults()
                .observeOn(Schedulers.io())
                .subscribe(enableNotification -> {
                    if (enableNotification) {
                        model.getNotificationManager().schedulePrizeDrawNotification();
                    }
                    // This runs whether the fan accepted or declined, so a refusal is recorded as
                    // an answer too.
                    model.setPrizeDrawNotificationPreferenceSpecified();
                });

        addDisposable(prizeNotificationDisposable);

        Disposable matchesNotificationDisposable = view.matchNotificationsRequestDialogResults()
                .observeOn(Schedulers.io())
                .subscribe(enableNotification -> {
                    if (enableNotification) {
                        model.getNotificationManager().updateScheduledMatchNotifications();
                    }
                    model.setMatchNotificationPreferenceSpecified();
                });

        addDisposable(matchesNotificationDisposable);
    }

    public void onResume() {
        // subscribeOn puts the sync on io, and the second observeOn keeps doOnNext there. Only
        // then does the result move to the main thread.
        Observable<SyncResponse> matchesUpdatedObservable = model.updateMatches()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(syncResponse -> {
                    // Notifications are rescheduled only after a successful sync, when the fan has
                    // enabled match reminders, and on io before switching to the main thread.
                    if (syncResponse.isSuccessful() && model.matchNotificationsEnabled()) {
                        model.getNotificationManager().updateScheduledMatchNotifications();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Successful responses are ignored. Errors are only logged to Crashlytics, so a failed
        // match sync shows the fan nothing, unlike the journey sync below.
        Disposable matchesUpdatedDisposable = matchesUpdatedObservable
                .subscribe(syncResponse -> {}, throwable -> {
                    Crashlytics.logException(throwable);
                });

        addDisposable(matchesUpdatedDisposable);

        Disposable journeysDisposable = model.syncJourneys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(syncResponse -> {
                    if (!syncResponse.isSuccessful()) {
                        view.showJourneySyncFailDialog(syncResponse.getErrorMessageResId());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Crashlytics.logException(throwable);
                    view.showConnectionErrorDialog();
                });

        addDisposable(journeysDisposable);

        // These checks run on every resume, right after the syncs are started rather than after
        // they finish. Both can be true, so both dialogs may be requested in the same call. Their
        // answers reach the model only through the subscriptions made in onCreate.
        if (model.shouldRequestMatchNotifications()) {
            view.showMatchNotificationRequestDialog();
        }

        if (model.shouldRequestPrizeDrawNotification()) {
            view.showPrizeDrawNotificationRequestDialog();
        }
    }

}
