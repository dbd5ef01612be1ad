// Stand-in for com.mapbox.mapboxsdk.maps.UiSettings (Mapbox Maps SDK 5.x, not usable here): where the
// map's logo and attribution sit.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private int logoGravity;
    private int[] logoMargins = new int[4];
    private int attributionGravity;
    private int[] attributionMargins = new int[4];

    UiSettings() {
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        logoMargins = new int[]{left, top, right, bottom};
    }

    public void setAttributionGravity(int gravity) {
        attributionGravity = gravity;
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        attributionMargins = new int[]{left, top, right, bottom};
    }
}
