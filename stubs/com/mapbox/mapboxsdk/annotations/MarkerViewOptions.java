// Stand-in for com.mapbox.mapboxsdk.annotations.MarkerViewOptions (Mapbox Maps SDK 5.x, not usable
// here): the plain options of a MarkerView.
package com.mapbox.mapboxsdk.annotations;

public class MarkerViewOptions extends BaseMarkerViewOptions<MarkerViewOptions> {

    @Override
    MarkerViewOptions getThis() {
        return this;
    }
}
