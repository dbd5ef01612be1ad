/*
 * Persists one boolean under the "match_notifications_enabled_flag" key through the shared
 * accessor base, which calls these two hooks from its set and get methods.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class MatchNotificationsEnabledFlagAccessor extends SharedPreferencesAccessor<Boolean> {
    public MatchNotificationsEnabledFlagAccessor(@NonNull SharedPreferences sharedPreferences) {
        super(sharedPreferences, "match_notifications_enabled_flag");
    }

    @Override
    void put(SharedPreferences.Editor editor, String key, Boolean value) {
        editor.putBoolean(key, value);
    }

    @Override
    Boolean get(SharedPreferences sharedPrefs, String key) {
        // A missing key reads as false, the same as a stored false; exists() shows whether a value
        // was ever written.
        return sharedPrefs.getBoolean(key, false);
    }
}
