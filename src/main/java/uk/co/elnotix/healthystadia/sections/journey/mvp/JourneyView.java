/*
 * Lists what the presenter needs from the journey screen. The Observable methods are event streams
 * the presenter subscribes to once in onCreate. The void methods are rendering commands it calls
 * on the main thread. getSelectedRouteType is read once when a journey starts, while
 * selectedRouteType streams each change.
 */
package uk.co.elnotix.healthystadia.sections.journey.mvp;

import com.mapbox.directions.service.models.DirectionsRoute;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;

public interface JourneyView extends BaseView {

    TransportType getSelectedRouteType();

    Observable<TransportType> selectedRouteType();

    Observable<Object> backClicks();

    Observable<Object> cancelClicks();

    Observable<Object> cancelConfirmClicks();

    Observable<Object> goClick();

    Observable<Object> tooShortContinueClicks();

    void showRoute(DirectionsRoute route);

    void setDestination(Stadium destination);

    void setJourneyActive(boolean isActive);

    void updateJourneyInfo(final JourneyUpdate journeyUpdate);

    /**
     * The presenter passes the threshold minus the route length, so the value is always positive.
     */
    void showTooShortDialog(final int metersNeededToGo);

    void showTooFastView();

    void hideTooFastView();

    void showCancelConfirmDialog();
}
