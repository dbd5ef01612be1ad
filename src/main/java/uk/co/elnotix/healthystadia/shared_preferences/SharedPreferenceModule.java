/*
 * Supplies the dependency graph with one SharedPreferences instance and six typed accessors built
 * on it, each bound to its own key. The SharedPreferences binding opens the private
 * "hs_shared_prefs" file from the application context, and each accessor method receives that
 * instance as its parameter, so all accessors read and write the same store. Every binding carries
 * @ApplicationScope, so each is created once per component of that scope and then reused. Keys
 * must stay distinct across accessors, since they share one file.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.application.ApplicationContext;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@Module
public class SharedPreferenceModule {

    /**
     * Name of the preferences file; changing it points the app at a different, empty file, and
     * values stored under the old name are no longer read.
     */
    private static final String SHARED_PREFS_KEY = "hs_shared_prefs";

    @Provides
    @ApplicationScope
    public MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor(SharedPreferences sharedPreferences) {
        return new MatchJourneyCompletedFlagAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    public AuthTokenAccessor authTokenAccessor(SharedPreferences sharedPreferences) {
        return new AuthTokenAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    public PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor(SharedPreferences sharedPreferences) {
        return new PrizeDrawNotificationEnabledFlagAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    public MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor(SharedPreferences sharedPreferences) {
        return new MatchNotificationsEnabledFlagAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    public MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor(SharedPreferences sharedPreferences) {
        return new MatchNotificationsRequestedFlagAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    public PrizeDrawNotificationRequestedFlagAccessor prizeDrawNotificationRequestedFlagAccessor(SharedPreferences sharedPreferences) {
        return new PrizeDrawNotificationRequestedFlagAccessor(sharedPreferences);
    }

    @Provides
    @ApplicationScope
    SharedPreferences sharedPreferences(@ApplicationContext Context context) {
        // MODE_PRIVATE keeps the file to this app, and Android returns one shared
        // SharedPreferences object per file name within the process.
        return context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }
}
