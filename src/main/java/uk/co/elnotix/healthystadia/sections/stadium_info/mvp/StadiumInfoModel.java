/*
 * Holds the stadium shown on the screen and the activity that shows it. stadium() wraps the
 * stadium in a new single-item Observable on each call; RxJava 2 would reject that if the stadium
 * were null. goBack() passes control to the activity's onBackPressed.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.mvp;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

public class StadiumInfoModel extends BaseModel {
    private final StadiumInfoActivity activity;
    private final Stadium stadium;

    public StadiumInfoModel(StadiumInfoActivity stadiumInfoActivity, Stadium stadiumToShow) {
        this.activity = stadiumInfoActivity;
        this.stadium = stadiumToShow;
    }


    public Observable<Stadium> stadium() {
        return Observable.just(stadium);
    }

    public void goBack() {
        activity.onBackPressed();
    }
}
