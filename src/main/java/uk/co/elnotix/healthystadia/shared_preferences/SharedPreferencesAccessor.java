/*
 * Wraps one key in a SharedPreferences store and exposes typed set, get, exists and clear.
 * Subclasses pick the value type by implementing the put and get hooks with the matching editor
 * and getter calls. Writes go through an editor finished with apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package uk.co.elnotix.healthystadia.shared_preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

abstract class SharedPreferencesAccessor<T> {

    private final SharedPreferences sharedPreferences;
    private final String key;

    public SharedPreferencesAccessor(@NonNull SharedPreferences sharedPreferences, @NonNull String key){
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    public void set(@NonNull T value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The editor is handed to the subclass hook so that only the type-specific put call
        // differs between accessors.
        put(editor, key, value);
        editor.apply();
    }

    public T get() {
        return get(sharedPreferences, key);
    }

    /**
     * True for any stored value, letting callers tell a real value from the default that get
     * returns for a missing key.
     */
    public boolean exists() {
        return sharedPreferences.contains(key);
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // After removal, get returns the subclass default again and exists returns false.
        editor.remove(key);
        editor.apply();
    }

    abstract void put(SharedPreferences.Editor editor, String key, T value);

    abstract T get(SharedPreferences sharedPrefs, String key);
}
