// Stand-in for com.mapbox.mapboxsdk.annotations.Icon (Mapbox Maps SDK 5.x, not usable here): the
// bitmap a marker shows.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
