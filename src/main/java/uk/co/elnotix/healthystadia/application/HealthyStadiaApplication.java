/*
 * Application entry point that sets up process-wide services in onCreate and exposes both itself
 * and the object graph statically. Order matters: leak detection and crash reporting come first,
 * then Joda's default zone, the DBFlow database, activity-result handling and Mapbox, then the
 * component, and finally sample data.
 */
package uk.co.elnotix.healthystadia.application;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.mapbox.mapboxsdk.Mapbox;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTimeZone;

import rx_activity_result2.RxActivityResult;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.AppDatabase;
import uk.co.elnotix.healthystadia.database.DatabaseHelper;
import uk.co.elnotix.healthystadia.utils.TimezoneHelper;

public class HealthyStadiaApplication extends MultiDexApplication {
    /**
     * Set in onCreate. It stays null before that and in the LeakCanary analyzer process, so get()
     * returns null there.
     */
    private static HealthyStadiaApplication instance;

    private ApplicationComponent component;

    public static HealthyStadiaApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        LeakCanary.install(this);

        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(this, new Crashlytics.Builder().core(core).build(), new Answers());

        instance = this;

        // Joda
        JodaTimeAndroid.init(this);
        // Replaces Joda's global default zone, so every DateTime created without an explicit zone
        // uses this one.
        DateTimeZone.setDefault(TimezoneHelper.getNetherlandsDateTimeZone());

        // DB
        DatabaseConfig.Builder dbConfigBuilder = new DatabaseConfig.Builder(AppDatabase.class);
        // Runs before setupDagger and insertSampleData, so the database is initialised before
        // either of them could touch it.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(dbConfigBuilder
                        .modelNotifier(DirectModelNotifier.get())
                        .build())
                .build());

        // RxActivityResult
        RxActivityResult.register(this);

        // Mapbox
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));

        // Dagger
        setupDagger();

        // sample data
        DatabaseHelper.insertSampleData();
    }

    /**
     * Only the context module is supplied; build() creates the remaining eight modules with their
     * defaults.
     */
    private void setupDagger() {
        component = DaggerApplicationComponent.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build();
    }

    /**
     * Returns null until onCreate has run setupDagger, and always in the analyzer process.
     */
    public ApplicationComponent applicationComponent() {
        return component;
    }
}
