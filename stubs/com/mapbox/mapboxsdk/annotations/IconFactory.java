// Stand-in for com.mapbox.mapboxsdk.annotations.IconFactory (Mapbox Maps SDK 5.x, not usable here):
// makes marker icons from bitmaps and drawable resources.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {

    private IconFactory() {
    }

    public static IconFactory getInstance(Context context) {
        return new IconFactory();
    }

    public Icon fromResource(int resourceId) {
        return new Icon();
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon();
    }
}
