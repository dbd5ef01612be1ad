package com.evtanex.rx2state;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import io.reactivex.Maybe;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one Bundle per activity that survives recreation, also in a new process: a headless
 * fragment added to the activity on first use writes the bundle into its saved state, and Android
 * recreates that fragment, with the bundle, inside the new activity's super.onCreate().
 */
public final class RxSaveState {

    private static final String TAG = "com.evtanex.rx2state.RxSaveState";

    private static final Map<Activity, Bundle> STATES = new WeakHashMap<>();

    private static final Map<Activity, Boolean> ATTACHED = new WeakHashMap<>();

    private RxSaveState() {
    }

    /**
     * Emits the activity's bundle when something was stored for it, else completes empty.
     */
    public static Maybe<Bundle> getSavedState(Activity activity) {
        attach(activity);
        return Maybe.fromCallable(() -> {
            synchronized (STATES) {
                return STATES.get(activity);
            }
        });
    }

    public static void updateSaveState(Activity activity, BundleAction action) {
        attach(activity);
        synchronized (STATES) {
            Bundle bundle = STATES.get(activity);
            if (bundle == null) {
                bundle = new Bundle();
                STATES.put(activity, bundle);
            }
            action.call(bundle);
        }
    }

    private static void attach(Activity activity) {
        synchronized (STATES) {
            if (ATTACHED.put(activity, true) != null) {
                return;
            }
        }
        activity.runOnUiThread(() -> {
            FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragmentManager.beginTransaction().add(new StateFragment(), TAG).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Carries its activity's bundle through the activity's saved instance state.
     */
    public static final class StateFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = savedInstanceState == null ? null : savedInstanceState.getBundle(TAG);
            synchronized (STATES) {
                ATTACHED.put(getActivity(), true);
                if (bundle != null) {
                    bundle.setClassLoader(getActivity().getClassLoader());
                    STATES.put(getActivity(), bundle);
                }
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            synchronized (STATES) {
                Bundle bundle = STATES.get(getActivity());
                if (bundle != null) {
                    outState.putBundle(TAG, bundle);
                }
            }
        }
    }
}
