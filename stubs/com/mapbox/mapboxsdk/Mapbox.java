// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK 5.x, a map renderer with native code that
// cannot run here): the SDK's entry point, which the app sets up with its access token; nothing here
// needs the token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static final Mapbox INSTANCE = new Mapbox();

    private Mapbox() {
    }

    public static Mapbox getInstance(Context context, String accessToken) {
        return INSTANCE;
    }
}
