// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK 5.x, a renderer with native code
// that cannot run here): keeps the map's markers, polylines, camera and scroll listener without
// drawing them.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private OnScrollListener onScrollListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public MarkerView addMarker(BaseMarkerViewOptions<?> markerViewOptions) {
        MarkerView markerView = markerViewOptions.getMarker();
        markers.add(markerView);
        return markerView;
    }

    /**
     * A copy in the order the markers were added, so callers may remove markers while iterating.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polylines.add(polyline);
        return polyline;
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    /**
     * Nothing is drawn, so the camera reaches the end of the ease at once.
     */
    public void easeCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    void onScroll() {
        if (onScrollListener != null) {
            onScrollListener.onScroll();
        }
    }

    public interface OnScrollListener {
        void onScroll();
    }
}
