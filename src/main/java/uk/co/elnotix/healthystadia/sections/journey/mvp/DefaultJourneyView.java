/*
 * Shows the journey screen: a map with the planned route, start and end markers and a live
 * position marker. Two panels switch between choosing a transport type and showing stats for a
 * journey in progress. The presenter drives the screen through the JourneyView methods and listens
 * to the click and selection observables it exposes. The hosting activity must forward its
 * lifecycle through the MapViewLifeCycleCallback methods; onActivityCreate requests the map
 * asynchronously, and until onMapReady stores it, every map drawing call is skipped. The
 * journeyIsActive and focusedOnUser flags decide whether the camera follows the user and when the
 * recenter button appears.
 */
package uk.co.elnotix.healthystadia.sections.journey.mvp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.journey.mapbox.MapViewLifeCycleCallback;
import uk.co.elnotix.healthystadia.utils.MapUtils;
import uk.co.elnotix.healthystadia.views.JourneyActiveStatView;
import uk.co.elnotix.healthystadia.views.JourneyAppBarLayout;
import uk.co.elnotix.healthystadia.views.JourneyLocationDestinationView;
import uk.co.elnotix.healthystadia.views.JourneyWalkCycleGoView;
import uk.co.elnotix.healthystadia.views.MessageView;

/**
 * The only constructor takes the activity, so the standard view constructors used for XML
 * inflation are absent, and the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class DefaultJourneyView extends FrameLayout implements
        JourneyView,
        MapViewLifeCycleCallback,
        OnMapReadyCallback {

    /**
     * Length in milliseconds of the recenter button's slide and fade animations.
     */
    private static final long RECENTER_BUTTON_ANIMATION_DURATION = 200;

    @BindView(R.id.back_button) ImageView backButton;
    @BindView(R.id.map_view) MapView mapView;
    @BindView(R.id.bottom_panel) JourneyWalkCycleGoView bottomPanelInactive;
    @BindView(R.id.bottom_panel_active) JourneyActiveStatView bottomPanelActive;
    @BindView(R.id.app_bar) JourneyAppBarLayout appBarLayout;
    @BindView(R.id.too_fast_view) MessageView tooFastView;
    @BindView(R.id.location_destination_view) JourneyLocationDestinationView locationDestinationView;
    @BindView(R.id.recenter_button) ImageButton recenterButton;

    /**
     * Null until onMapReady runs, which is why the methods that draw on the map check it first.
     */
    private MapboxMap map;
    /**
     * Points of the last route drawn, kept so the camera can refit to the route when a journey
     * stops.
     */
    private LatLng[] currentRoutePoints;

    /**
     * Excluded from removeOldRoute's clearing, so the live position survives a route change.
     */
    private Marker currentPositionMarker;

    /**
     * True while the camera follows each location update. Scrolling the map during an active
     * journey clears it and shows the recenter button.
     */
    private boolean focusedOnUser = true;
    private boolean journeyIsActive = false;

    /**
     * Field initializers run after the FrameLayout super constructor, so getContext already
     * returns the activity here.
     */
    private final BasicDialog cancelConfirmDialog = new BasicDialog(
            getContext(),
            R.string.dialog_journey_cancel_title,
            R.string.dialog_journey_cancel_message,
            R.string.yes,
            R.string.no
    );
    private final BasicDialog journeyTooShortDialog = new BasicDialog(
            getContext(),
            R.string.journey_too_short_dialog_title,
            R.string.journey_too_short_dialog_message,
            R.string.cancel,
            R.string.go
    );

    /**
     * Shared, so that all subscribers of selectedRouteType reuse one upstream subscription to the
     * bottom panel instead of each starting their own.
     */
    private final Observable<TransportType> sharedRouteTypeObservable;

    public DefaultJourneyView(JourneyActivity activity) {
        super(activity);
        // The layout is inflated into this view before binding, because ButterKnife looks the
        // annotated ids up among this view's children.
        inflate(getContext(), R.layout.activity_journey, this);
        ButterKnife.bind(this);
        this.sharedRouteTypeObservable = bottomPanelInactive.routeTypeObservable().share();
    }

    @Override
    public Observable<Object> backClicks() {
        return locationDestinationView.backClicks();
    }

    @Override
    public void onMapReady(MapboxMap map) {
        this.map = map;
        MapUtils.configureLogoAndAttribution(getContext(), map);
        // Tapping recenter resumes following the user, which also hides the button.
        recenterButton.setOnClickListener(clickedView -> setUserFocus(true));
        // A scroll only breaks follow mode during an active journey; before a journey starts,
        // scrolling leaves the flags alone.
        map.setOnScrollListener(() -> {
            if (journeyIsActive) {
                setUserFocus(false);
            }
        });
    }

    @Override
    public Observable<TransportType> selectedRouteType() {
        // Each subscriber gets the shared stream with a side effect that copies every chosen type
        // into the active stats panel.
        return sharedRouteTypeObservable.doOnNext(routeType -> bottomPanelActive.setRouteType(routeType));
    }

    @Override
    public TransportType getSelectedRouteType() {
        return bottomPanelInactive.getSelectedRouteType();
    }

    @Override
    public Observable<Object> goClick() {
        return bottomPanelInactive.goButtonClickObservable();
    }

    @Override
    public Observable<Object> cancelClicks() {
        return bottomPanelActive.cancelButtonClickObservable();
    }

    /**
     * Redraws the route from scratch: it removes the old lines and markers, then adds the new
     * line, a start marker on the first point, an end marker on the last, and fits the camera. If
     * the map is not ready yet nothing happens, and the route is not kept for later.
     */
    @Override
    public void showRoute(DirectionsRoute route) {
        if (map != null) {
            removeOldRoute();
            currentRoutePoints = getLatLngArrayFromWaypointList(route.getGeometry().getWaypoints());
            // An empty waypoint list makes this index fail, so the route must carry at least one
            // point; with exactly one point the start and end markers coincide.
            LatLng startLatLng = currentRoutePoints[0];
            LatLng endLatLng = currentRoutePoints[currentRoutePoints.length - 1];

            map.addPolyline(new PolylineOptions()
                    .add(currentRoutePoints)
                    .color(ContextCompat.getColor(getContext(), R.color.lipstick))
                    .width(5));

            map.addMarker(new MarkerOptions()
                    .position(startLatLng)
                    .icon(MapUtils.getIconFromDrawableResource(
                            getContext(),
                            R.drawable.journey_marker_start,
                            R.dimen.journey_map_marker_size)
                    ));
            map.addMarker(new MarkerOptions()
                    .position(endLatLng)
                    .icon(MapUtils.getIconFromDrawableResource(
                            getContext(),
                            R.drawable.journey_marker_end,
                            R.dimen.journey_map_marker_size)
                    ));

            cameraFocusOnRoute(currentRoutePoints);
        }
    }

    private void removeOldRoute() {
        for (Polyline polyline : map.getPolylines()) {
            map.removePolyline(polyline);
        }
        for (Marker marker : map.getMarkers()) {
            // Compares by reference, so only the live location marker is kept.
            if (marker != currentPositionMarker) {
                map.removeMarker(marker);
            }
        }
    }

    /**
     * Does nothing until a route has been shown.
     */
    private void cameraFocusOnCurrentRoute() {
        if (currentRoutePoints != null && currentRoutePoints.length != 0) {
            cameraFocusOnRoute(currentRoutePoints);
        }
    }

    /**
     * Fits the camera to the bounding box of all points, easing rather than jumping. Padding is
     * given as left, top, right, bottom: the sides use the plain inset, the top adds the app bar's
     * height, and the bottom adds the extra bottom padding, so the route stays clear of the
     * overlaid panels.
     */
    private void cameraFocusOnRoute(LatLng[] latLngs) {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .includes(Arrays.asList(latLngs))
                .build();

        int inset = getDefaultMapInset();
        int bottomInset = getBottomMapInset();
        int topInset = getTopMapInset();

        map.easeCamera(
                CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        inset,
                        topInset,
                        inset,
                        bottomInset));
    }

    private void cameraFocusOnPoint(LatLng latLng) {
        if (map != null) {
            map.easeCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Creates the marker on first use and only moves it afterwards. The new marker is taken as the
     * last entry of getMarkers, so this depends on that list keeping insertion order.
     */
    private void moveCurrentLocationMarkerToPoint(LatLng latLng) {
        if (map != null) {
            if (currentPositionMarker == null) {
                map.addMarker(new MarkerOptions()
                        .icon(MapUtils.getIconFromDrawableResource(
                                getContext(),
                                R.drawable.journey_marker_current_location,
                                R.dimen.journey_map_current_location_marker_size))
                        .position(latLng));
                List<Marker> markers = map.getMarkers();
                currentPositionMarker = markers.get(markers.size() - 1);
            } else {
                currentPositionMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Clears the field as well, so the next location update creates a fresh marker.
     */
    private void removeCurrentPositionMarker() {
        if (map != null && currentPositionMarker != null) {
            map.removeMarker(currentPositionMarker);
            currentPositionMarker = null;
        }
    }

    /**
     * Joins the stadium name and its address string with a single space.
     */
    @Override
    public void setDestination(Stadium stadium) {
        locationDestinationView.setDestinationText(String.format(
                Locale.getDefault(),
                "%s %s",
                stadium.getName(),
                stadium.getAddressPostcodeCityString()
        ));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Copies each waypoint's latitude and longitude into a LatLng array of the same length and
     * order, the form the polyline and bounds builders take.
     */
    private LatLng[] getLatLngArrayFromWaypointList(List<Waypoint> waypoints) {
        LatLng[] points = new LatLng[waypoints.size()];
        for (int i = 0; i < waypoints.size(); i++) {
            points[i] = new LatLng(
                    waypoints.get(i).getLatitude(),
                    waypoints.get(i).getLongitude()
            );
        }
        return points;
    }

    @Override
    public void updateJourneyInfo(JourneyUpdate journeyUpdate) {
        bottomPanelActive.setVisibility(VISIBLE);
        bottomPanelActive.update(journeyUpdate);
        LatLng currentLocation = journeyUpdate.getCurrentLocation();
        if (currentLocation != null) {
            if (focusedOnUser) {
                cameraFocusOnPoint(currentLocation);
            }
            moveCurrentLocationMarkerToPoint(currentLocation);
        }
    }

    @Override
    public void setJourneyActive(boolean journeyIsActive) {
        this.journeyIsActive = journeyIsActive;
        if (journeyIsActive) {
            bottomPanelActive.setVisibility(VISIBLE);
            bottomPanelInactive.setVisibility(GONE);
            appBarLayout.hide();

            setUserFocus(true);
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.zoomTo(16));
            }
        } else {
            bottomPanelActive.setVisibility(GONE);
            bottomPanelInactive.setVisibility(VISIBLE);
            appBarLayout.show();

            cameraFocusOnCurrentRoute();
            removeCurrentPositionMarker();
            hideTooFastView();
            hideRecenterButton();
        }
    }

    @Override
    public void showTooFastView() {
        tooFastView.show();
    }

    @Override
    public void hideTooFastView() {
        tooFastView.hide();
    }

    @Override
    public void showCancelConfirmDialog() {
        cancelConfirmDialog.show();
    }

    @Override
    public Observable<Object> cancelConfirmClicks() {
        // Each click is turned into a plain Object so the stream matches the JourneyView
        // signature.
        return cancelConfirmDialog.button1Clicks().map(dialogInteraction -> new Object());
    }

    @Override
    public Observable<Object> tooShortContinueClicks() {
        // Only clicks on the dialog's second button count as continuing.
        return journeyTooShortDialog.button2Clicks().map(dialogInteraction -> new Object());
    }

    @Override
    public void showTooShortDialog(int distanceUnderInMeters) {
        // The shortfall in metres is shown in kilometres to two decimals, so 1250 becomes 1.25km;
        // the default locale may use a decimal comma.
        String distanceString = String.format(Locale.getDefault(), "%.2fkm", (double) distanceUnderInMeters / 1000);
        // The message resource is used as a format string with the distance as its argument, and
        // the result is passed to show as the dialog text.
        String message = String.format(Locale.getDefault(), getContext().getString(R.string.journey_too_short_dialog_message), distanceString);
        journeyTooShortDialog.show(message);
    }

    /**
     * getDimension returns pixels as a float, and the cast truncates any fraction.
     */
    private int getDefaultMapInset() {
        return (int) getResources().getDimension(R.dimen.journey_map_inset);
    }

    private int getBottomMapInset() {
        return getDefaultMapInset() + ((int) getResources().getDimension(R.dimen.journey_map_padding_bottom));
    }

    /**
     * getHeight is 0 until the app bar has been laid out, which leaves only the default inset.
     */
    private int getTopMapInset() {
        return getDefaultMapInset() + appBarLayout.getHeight();
    }

    /**
     * Keeps the recenter button in step with the flag: hidden while following the user, shown
     * otherwise.
     */
    private void setUserFocus(boolean focusedOnUser) {
        this.focusedOnUser = focusedOnUser;
        if (focusedOnUser) {
            hideRecenterButton();
        } else {
            showRecenterButton();
        }
    }

    private void showRecenterButton() {
        // Acts only from GONE. The view is made visible as the animation starts, so the fade in
        // and the upward slide back to 0 can be seen.
        if (recenterButton.getVisibility() == GONE) {
            recenterButton.animate().translationY(0).alpha(1).setDuration(RECENTER_BUTTON_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    recenterButton.setVisibility(VISIBLE);
                }
            });
        }
    }

    private void hideRecenterButton() {
        // Slides the button 20 pixels down while fading it out, and marks it GONE only when the
        // animation ends, which is what lets showRecenterButton act again.
        if (recenterButton.getVisibility() == VISIBLE) {
            recenterButton.animate().translationY(20).alpha(0).setDuration(RECENTER_BUTTON_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    recenterButton.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    /**
     * This and each remaining callback passes the matching event straight to the MapView.
     */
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
