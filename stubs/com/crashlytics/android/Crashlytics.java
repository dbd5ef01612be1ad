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
     * The application sets Crashlytics up through Fabric.with before any of its code can log.
     */
    public static void logException(Throwable throwable) {
        instance.core.logException(throwable);
    }

    @Override
    protected void onInit() {
        instance = this;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
