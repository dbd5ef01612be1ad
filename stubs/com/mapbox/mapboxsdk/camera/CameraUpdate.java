// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate (Mapbox Maps SDK 5.x, not usable here): a
// change of camera target and/or zoom, made by CameraUpdateFactory and applied by MapboxMap.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final Double zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, Double zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /**
     * The camera after this update; bounds move the target to their centre and keep the zoom.
     */
    public CameraPosition apply(CameraPosition current) {
        if (bounds != null) {
            return new CameraPosition(bounds.getCenter(), current.zoom);
        }
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
