/*
 * Defines what the journey-info presenter needs from its view: a way to show a match and streams
 * of back and stadium taps.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.mvp;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;

public interface JourneyInfoView extends BaseView {
    void setMatch(Match match);

    Observable<Object> backClicks();

    Observable<Stadium> stadiumClicks();
}
