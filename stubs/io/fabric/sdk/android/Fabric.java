// Stand-in for io.fabric.sdk.android.Fabric (Fabric 1.x, an online analytics and crash reporting
// service, not served): sets up the given kits, which then write to the Android log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onInit();
            Log.i(TAG, "Initialised " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
