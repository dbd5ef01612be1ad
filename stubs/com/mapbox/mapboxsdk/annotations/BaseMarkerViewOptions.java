// Stand-in for com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions (Mapbox Maps SDK 5.x, not usable
// here): describes a MarkerView for MapboxMap.addMarker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class BaseMarkerViewOptions<T extends BaseMarkerViewOptions<T>> {

    private LatLng position;

    abstract T getThis();

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T icon(Icon icon) {
        return getThis();
    }

    public MarkerView getMarker() {
        return new MarkerView(position);
    }
}
