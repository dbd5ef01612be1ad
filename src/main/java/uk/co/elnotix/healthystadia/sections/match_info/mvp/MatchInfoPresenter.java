/*
 * Wires a MatchInfoView to a MatchInfoModel: onCreate fills the view with the model's match, then
 * subscribes to each user-action stream and routes it to the model. Each subscription is handed to
 * addDisposable, so the base presenter holds it.
 */
package uk.co.elnotix.healthystadia.sections.match_info.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;

public class MatchInfoPresenter extends BasePresenter {

    private final MatchInfoView view;
    private final MatchInfoModel model;

    public MatchInfoPresenter(MatchInfoView view, MatchInfoModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        view.setMatch(model.getMatch());

        addDisposable(view.backClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> model.goBack()));

        addDisposable(view.stadiumClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model::goToStadiumInfo));

        addDisposable(view.locationPermissionRequestRetryClicks()
                .subscribe(ignored -> requestLocationPermission()));

        addDisposable(view.startJourneyClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> requestLocationPermission()));
    }

    /**
     * Shared by the start-journey button and the dialog's retry button, so a refusal shows the
     * explanation and a retry asks again; each call adds a new subscription instead of reusing
     * one.
     */
    private void requestLocationPermission() {
        addDisposable(model.requestLocationPermission()
                .subscribe(granted -> {
                    if(granted) {
                        model.goToJourneyTracking();
                    } else {
                        view.showLocationPermissionReason();
                    }
                }));
    }
}
