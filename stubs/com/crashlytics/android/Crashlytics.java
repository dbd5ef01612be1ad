// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics 2.x, an online crash reporting
// service, not served): the kit set up through Fabric.with; logException goes to the Android log
// through its CrashlyticsCore.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static Crashlytics instance;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * Before Fabric.with has set up Crashlytics the exception is still written to the log.
     */
    public static void logException(Throwable throwable) {
        CrashlyticsCore current = instance != null ? instance.core : new CrashlyticsCore.Builder().build();
        current.logException(throwable);
    }

    @Override
    protected void onInit() {
        instance = this;
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
