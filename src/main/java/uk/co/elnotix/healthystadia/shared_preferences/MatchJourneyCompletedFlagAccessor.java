/*
 * Persists one integer under the "next_match_flag" key by plugging int storage into the shared
 * accessor base, which provides set, get, exists and clear.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class MatchJourneyCompletedFlagAccessor extends SharedPreferencesAccessor<Integer> {
    public MatchJourneyCompletedFlagAccessor(@NonNull SharedPreferences sharedPreferences) {
        super(sharedPreferences, "next_match_flag");
    }

    @Override
    void put(SharedPreferences.Editor editor, String key, Integer value) {
        // putInt unboxes the value, so passing null throws NullPointerException.
        editor.putInt(key, value);
    }

    @Override
    Integer get(SharedPreferences sharedPrefs, String key) {
        // A missing key reads as -1, so a stored -1 looks the same as no value; exists() tells
        // them apart.
        return sharedPrefs.getInt(key, -1);
    }
}
