// Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics 2.x, an online crash
// reporting service, not served): reports non-fatal exceptions to the Android log unless disabled.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void logException(Throwable throwable) {
        if (!disabled) {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
