/*
 * Holds the activity, the match on screen and a permission helper, and turns presenter requests
 * into navigation or a location permission request. All navigation runs through the stored
 * activity, and the journey screen is given the stored match.
 */
package uk.co.elnotix.healthystadia.sections.match_info.mvp;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseModel;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

public class MatchInfoModel extends BaseModel {

    private final MatchInfoActivity activity;
    private final Match match;
    private final RxPermissions rxPermissions;

    public MatchInfoModel(MatchInfoActivity activity, Match match, RxPermissions rxPermissions) {
        this.activity = activity;
        this.match = match;
        this.rxPermissions = rxPermissions;
    }

    public Match getMatch() {
        return match;
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public void goToStadiumInfo(Stadium stadium) {
        StadiumInfoActivity.start(activity, stadium);
    }

    public void goToJourneyTracking() {
        JourneyActivity.start(activity, match);
    }

    /**
     * Asks only for ACCESS_FINE_LOCATION; the presenter uses the emitted Boolean to choose between
     * starting the journey and explaining the refusal.
     */
    public Observable<Boolean> requestLocationPermission() {
        return rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
