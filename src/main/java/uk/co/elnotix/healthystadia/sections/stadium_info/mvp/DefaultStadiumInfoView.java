/*
 * Renders the stadium info screen: an inflated layout with a background, toolbar, title,
 * image-address and bike parking views, plus a Mapbox map. The MapViewLifeCycleCallback methods
 * relay activity lifecycle events to the MapView. onActivityCreate also requests the map
 * asynchronously, and onMapReady pushes it into a BehaviorSubject exposed as mapReady(). The
 * presenter fills the text views through setStadium, places a marker through
 * showLocationStadiumOnMap, and listens for toolbar back clicks.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.journey.mapbox.MapViewLifeCycleCallback;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;
import uk.co.elnotix.healthystadia.utils.MapUtils;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.StadiumBikeParkingInfoView;
import uk.co.elnotix.healthystadia.views.StadiumImageAddressView;

@SuppressLint("ViewConstructor")
public class DefaultStadiumInfoView extends FrameLayout implements StadiumInfoView, MapViewLifeCycleCallback, OnMapReadyCallback {
    @BindView(R.id.background)
    BackgroundView backgroundView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.stadium_image_address)
    StadiumImageAddressView stadiumImageAddressView;

    @BindView(R.id.stadium_parking_info)
    StadiumBikeParkingInfoView stadiumBikeParkingInfoView;

    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * The BehaviorSubject keeps the latest map and replays it to each new subscriber, so a
     * presenter that subscribes before or after onMapReady still gets the map.
     */
    private BehaviorSubject<MapboxMap> mapBehaviorSubject;



    public DefaultStadiumInfoView(final StadiumInfoActivity activity) {
        super(activity);
        mapBehaviorSubject = BehaviorSubject.create();
        // The layout must be inflated into this frame before ButterKnife.bind can find the
        // annotated views. The background and toolbar calls below would hit null fields if they
        // were moved above the bind.
        inflate(getContext(), R.layout.activity_stadium_info, this);
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);
        setupToolbar();
    }



    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // Logo and attribution are set up before the map is published, so subscribers only receive
        // an already configured map.
        MapUtils.configureLogoAndAttribution(getContext(), mapboxMap);
        mapBehaviorSubject.onNext(mapboxMap);
    }

    @Override
    public void setStadium(Stadium stadium) {
        title.setText(stadium.getName());
        stadiumBikeParkingInfoView.setText(stadium.getParkingInfo(getContext()));
        stadiumImageAddressView.setStadium(stadium);
    }

    @Override
    public void showLocationStadiumOnMap(@NonNull final MapboxMap mapboxMap, @NonNull LatLng latLng) {
        // Each call adds a new marker at latLng and eases the camera there at zoom 14; calling it
        // twice leaves two markers.
        Icon icon = IconFactory.getInstance(getContext()).fromResource(R.drawable.icon_location);

        mapboxMap.addMarker(new MarkerViewOptions()
                .position(latLng)
                .icon(icon));
        mapboxMap.easeCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }


    @Override
    public Observable<Object> backClicks() {
        // Emits on taps of the toolbar's navigation button, whose icon setupToolbar installs in
        // the constructor.
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<MapboxMap> mapReady() {
        return mapBehaviorSubject;
    }


    @Override
    public View getView() {
        return this;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
    }



    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // MapView needs onCreate before its other lifecycle calls. getMapAsync then delivers the
        // map to onMapReady in a later callback.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onActivityStart() {
        mapView.onStart();
    }

    @Override
    public void onActivityResume() {
        mapView.onResume();

    }

    @Override
    public void onActivityPause() {
        mapView.onPause();
    }

    @Override
    public void onActivityStop() {
        mapView.onStop();
    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onActivityDestroy() {
        mapView.onDestroy();
    }

}
