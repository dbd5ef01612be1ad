/*
 * Contract for the stadium information screen: it offers back-button clicks and map readiness as
 * Observables, and takes a stadium to display and a location to mark on a map.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.mvp;

import android.support.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BaseView;

public interface StadiumInfoView extends BaseView {

    Observable<Object> backClicks();

    Observable<MapboxMap> mapReady();

    void setStadium(Stadium stadium);
    void showLocationStadiumOnMap(@NonNull MapboxMap mapboxMap, @NonNull LatLng location);
}
