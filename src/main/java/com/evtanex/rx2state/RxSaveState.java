package com.evtanex.rx2state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Maybe;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one Bundle per activity that survives recreation: it is written into the activity's saved
 * instance state and read back when the new instance is created (inside its super.onCreate()).
 */
public final class RxSaveState {

    private static final String KEY = "com.evtanex.rx2state.RxSaveState";

    private static final Map<Activity, Bundle> STATES = new WeakHashMap<>();

    private static Application registeredApplication;

    private RxSaveState() {
    }

    /**
     * Emits the activity's bundle when something was stored for it, else completes empty.
     */
    public static Maybe<Bundle> getSavedState(Activity activity) {
        register(activity);
        return Maybe.fromCallable(() -> {
            synchronized (STATES) {
                return STATES.get(activity);
            }
        });
    }

    public static void updateSaveState(Activity activity, BundleAction action) {
        register(activity);
        synchronized (STATES) {
            Bundle bundle = STATES.get(activity);
            if (bundle == null) {
                bundle = new Bundle();
                STATES.put(activity, bundle);
            }
            action.call(bundle);
        }
    }

    private static synchronized void register(Activity activity) {
        Application application = activity.getApplication();
        if (application != registeredApplication) {
            registeredApplication = application;
            application.registerActivityLifecycleCallbacks(new Callbacks());
        }
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Bundle bundle = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
            if (bundle != null) {
                bundle.setClassLoader(activity.getClassLoader());
                synchronized (STATES) {
                    STATES.put(activity, bundle);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            synchronized (STATES) {
                Bundle bundle = STATES.get(activity);
                if (bundle != null) {
                    outState.putBundle(KEY, bundle);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (STATES) {
                STATES.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
