// Stand-in for com.mapbox.mapboxsdk.maps.UiSettings (Mapbox Maps SDK 5.x, not usable here): where the
// map's logo and attribution sit; nothing is drawn here, so they are not kept.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setLogoGravity(int gravity) {
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
    }

    public void setAttributionGravity(int gravity) {
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
    }
}
