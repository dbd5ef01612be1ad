// Stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK 5.x, a renderer with native code
// that cannot run on the JVM): a plain FrameLayout that hands its MapboxMap to getMapAsync callbacks
// once onCreate has run, and reports touch drags as map scrolls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final MapboxMap mapboxMap = new MapboxMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : waitingCallbacks) {
            postMapReady(callback);
        }
        waitingCallbacks.clear();
    }

    /**
     * The callback runs later on the main thread, never within this call, as the map is only
     * ready after onCreate.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            postMapReady(callback);
        } else {
            waitingCallbacks.add(callback);
        }
    }

    // Nothing is rendered, so there is nothing to start, stop, save or free in these.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    /**
     * A drag over the map scrolls it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mapboxMap.onScroll();
        }
        return true;
    }

    private void postMapReady(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }
}
