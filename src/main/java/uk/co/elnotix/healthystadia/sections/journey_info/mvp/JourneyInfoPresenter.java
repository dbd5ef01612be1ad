/*
 * Connects the journey-info view to its model when the screen is created: it shows the model's
 * match, then sends back taps and stadium taps to the model's navigation methods.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;

public class JourneyInfoPresenter extends BasePresenter {
    private final JourneyInfoView view;
    private final JourneyInfoModel model;

    public JourneyInfoPresenter(final JourneyInfoView view,
                                final JourneyInfoModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The view is filled before the click streams are subscribed, so a tap can only arrive
        // once a match is displayed.
        view.setMatch(model.getMatch());

        // Each subscription is handed to addDisposable. observeOn keeps the navigation calls on
        // the Android main thread.
        addDisposable(view
                .backClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> model.goBack()));

        addDisposable(view
                .stadiumClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model::goToStadiumInfo));
    }
}
