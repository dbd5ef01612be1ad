// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate (Mapbox Maps SDK 5.x, not usable here): a
// change of camera target and/or zoom, made by CameraUpdateFactory and applied by MapboxMap.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdate {

    /** Mapbox draws the whole world 512 px wide at zoom 0. */
    private static final double WORLD_SIZE_AT_ZOOM_0 = 512;
    private static final double MAX_ZOOM = 20;

    private final LatLng target;
    private final Double zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    CameraUpdate(LatLng target, Double zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update, for a map of the given size in pixels. Bounds are centred, and
     * fitted inside the padding once the map has a size; before that the zoom stays.
     */
    public CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
        }
        double fitZoom = current.zoom;
        int innerWidth = width - padding[0] - padding[2];
        int innerHeight = height - padding[1] - padding[3];
        if (innerWidth > 0 && innerHeight > 0) {
            double spanX = (mercatorX(bounds.getLonEast()) - mercatorX(bounds.getLonWest())) * WORLD_SIZE_AT_ZOOM_0;
            double spanY = (mercatorY(bounds.getLatSouth()) - mercatorY(bounds.getLatNorth())) * WORLD_SIZE_AT_ZOOM_0;
            double scale = Math.min(innerWidth / spanX, innerHeight / spanY);
            fitZoom = Math.max(0, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        }
        return new CameraPosition(bounds.getCenter(), fitZoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2;
    }
}
