/*
 * Stores one string under the "auth_token" key by giving the shared accessor base the putString
 * and getString calls it uses in set and get.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class AuthTokenAccessor extends SharedPreferencesAccessor<String> {
    public AuthTokenAccessor(@NonNull SharedPreferences sharedPreferences) {
        super(sharedPreferences, "auth_token");
    }

    @Override
    void put(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
    }

    @Override
    String get(SharedPreferences sharedPrefs, String key) {
        // A missing key reads as null.
        return sharedPrefs.getString(key, null);
    }
}
