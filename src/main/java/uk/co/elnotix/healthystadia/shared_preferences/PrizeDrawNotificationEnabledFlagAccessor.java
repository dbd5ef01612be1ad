/*
 * Persists one boolean under the "prize_draw_notification_enabled_flag" key through the shared
 * accessor base, which routes its set and get through these two hooks.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class PrizeDrawNotificationEnabledFlagAccessor extends SharedPreferencesAccessor<Boolean> {
    public PrizeDrawNotificationEnabledFlagAccessor(@NonNull SharedPreferences sharedPreferences) {
        super(sharedPreferences, "prize_draw_notification_enabled_flag");
    }

    @Override
    void put(SharedPreferences.Editor editor, String key, Boolean value) {
        editor.putBoolean(key, value);
    }

    @Override
    Boolean get(SharedPreferences sharedPrefs, String key) {
        // Returns false for a missing key as well as a stored false; call exists() when the
        // difference matters.
        return sharedPrefs.getBoolean(key, false);
    }
}
