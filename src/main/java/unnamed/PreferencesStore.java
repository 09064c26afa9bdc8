/*
 * A KeyValueStore over one private SharedPreferences file named "app", holding strings only.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's shared preferences, the store AppComponentImpl keeps by default.
 */
public class PreferencesStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String k, String v) {
        // apply() writes in the background, so put returns before the value reaches disk, though
        // get in this process sees it at once.
        preferences.edit().putString(k, v).apply();
    }

    @Override
    public String get(String k) {
        // A missing key gives null.
        return preferences.getString(k, null);
    }

    @Override
    public void remove(String k) {
        preferences.edit().remove(k).apply();
    }
}
