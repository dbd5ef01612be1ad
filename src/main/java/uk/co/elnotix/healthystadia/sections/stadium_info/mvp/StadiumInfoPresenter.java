/*
 * Wires the stadium info view to its model when onCreate runs, registering each subscription
 * through BasePresenter.addDisposable. One stream fills the view from the stadium, and another
 * pairs the ready map with the stadium's coordinates to place a marker. A third turns toolbar back
 * clicks into model.goBack().
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.mvp;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.mvp_base.BasePresenter;

public class StadiumInfoPresenter extends BasePresenter {

    private final StadiumInfoView view;
    private final StadiumInfoModel model;

    public StadiumInfoPresenter(StadiumInfoView view, StadiumInfoModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        addDisposable(model
                .stadium()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setStadium));

        // combineLatest emits only after both sources have produced a value. The location arrives
        // once on subscribe, so the marker is placed when the map becomes ready, and any later map
        // emission pairs again with that same location.
        addDisposable(Observable
                .combineLatest(view.mapReady(), model.stadium().map(Stadium::getLatLng), MapLatLngPair::new)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(mapLatLngPair -> view.showLocationStadiumOnMap(mapLatLngPair.getMap(), mapLatLngPair.getLatLng())));

        addDisposable(view
                .backClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> model.goBack()));
    }

    /**
     * Simple holder that carries one map and one location to the subscriber as a single value.
     */
    class MapLatLngPair {
        private final MapboxMap map;
        private final LatLng latLng;

        public MapLatLngPair(final MapboxMap map, final LatLng latLng) {
            this.map = map;
            this.latLng = latLng;
        }

        public MapboxMap getMap() {
            return map;
        }

        public LatLng getLatLng() {
            return latLng;
        }
    }
}
