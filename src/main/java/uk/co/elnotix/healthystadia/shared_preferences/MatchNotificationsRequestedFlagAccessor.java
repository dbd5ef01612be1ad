/*
 * Keeps one boolean under the "match_notifications_requested_flag" key, supplying the putBoolean
 * and getBoolean calls that the shared accessor base runs for set and get.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class MatchNotificationsRequestedFlagAccessor extends SharedPreferencesAccessor<Boolean> {
    public MatchNotificationsRequestedFlagAccessor(@NonNull SharedPreferences sharedPreferences) {
        super(sharedPreferences, "match_notifications_requested_flag");
    }

    @Override
    void put(SharedPreferences.Editor editor, String key, Boolean value) {
        // putBoolean unboxes the value, so a null Boolean throws NullPointerException here.
        editor.putBoolean(key, value);
    }

    @Override
    Boolean get(SharedPreferences sharedPrefs, String key) {
        // Defaults to false when nothing is stored, so only exists() separates "never set" from
        // "set to false".
        return sharedPrefs.getBoolean(key, false);
    }
}
