// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK 5.x, a map renderer with native code that
// cannot run here): keeps the access token the app sets up.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The first call sets the token; later calls return the same instance.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }
}
