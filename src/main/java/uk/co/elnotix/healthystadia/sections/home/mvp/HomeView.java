/*
 * Defines the contract the home screen fulfils for HomePresenter. The presenter calls the show and
 * update methods, mostly on the main thread, and subscribes to the observable methods for clicks,
 * dismissals and dialog answers.
 */
package uk.co.elnotix.healthystadia.sections.home.mvp;

import android.support.annotation.StringRes;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;
import uk.co.elnotix.healthystadia.sections.home.pojo.HomeViewInfoObject;
import uk.co.elnotix.healthystadia.utils.Optional;

public interface HomeView extends BaseView {

    void updateView(HomeViewInfoObject infoObject);

    Observable<Match> nextMatchClicks();

    void showMatchScreen(Match match);

    /**
     * An empty Optional means the model currently has no next match to show.
     */
    void setNextMatch(Optional<Match> nextMatchOptional);

    Observable<Object> settingsButtonClicks();

    Observable<Object> timelineButtonClicks();

    void showJourneyCompleteDialog(Match completedMatch);

    Observable<Object> journeyCompleteDialogDismisses();

    void showConnectionErrorDialog();

    void showJourneySyncFailDialog(@StringRes int errorMessageResId);

    void showPrizeDrawNotificationRequestDialog();

    /**
     * Emits true when the fan agrees. The presenter records the preference as answered on either
     * value.
     */
    Observable<Boolean> prizeDrawNotificationRequestDialogResults();

    void showMatchNotificationRequestDialog();

    Observable<Boolean> matchNotificationsRequestDialogResults();
}
