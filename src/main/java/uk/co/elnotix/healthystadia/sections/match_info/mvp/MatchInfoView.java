/*
 * Contract between the presenter and the match screen: setMatch and showLocationPermissionReason
 * drive the screen, and the other methods expose user actions as observables for the presenter to
 * subscribe to.
 */
package uk.co.elnotix.healthystadia.sections.match_info.mvp;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;

public interface MatchInfoView extends BaseView {

    void setMatch(Match match);

    Observable<Object> backClicks();

    Observable<Object> startJourneyClicks();

    Observable<Stadium> stadiumClicks();

    void showLocationPermissionReason();

    Observable<Object> locationPermissionRequestRetryClicks();

}
