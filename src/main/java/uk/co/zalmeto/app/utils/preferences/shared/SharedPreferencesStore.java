/*
 * Implements PreferencesStore on one private SharedPreferences file, forwarding reads directly and
 * wrapping each write in its own editor. Writes use apply, which updates memory at once and
 * persists in the background, while clear uses commit and writes synchronously. String lists are
 * stored as string sets, so their order and duplicates are not kept when read back.
 */
package uk.co.zalmeto.app.utils.preferences.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public class SharedPreferencesStore implements PreferencesStore {

    /**
     * Name of the backing preferences file; changing it makes previously stored values
     * unreachable.
     */
    private static final String PREFS_NAME = "Experian_prefs";
    private final SharedPreferences prefs;

    public SharedPreferencesStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public List<String> getStringList(String key) {
        // The returned set is copied into a new list because callers must not modify sets returned
        // by SharedPreferences; the resulting order is unspecified.
        final Set<String> stringSet = prefs.getStringSet(key, new HashSet<String>());
        if (stringSet != null) {
            return new ArrayList<>(stringSet);
        }
        return new ArrayList<>();
    }


    @Override
    public boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putStringList(String key, List<String> value) {
        // A LinkedHashSet drops duplicates, so [a, b, a] is saved as {a, b}, and a null list
        // removes the key.
        prefs.edit()
                .putStringSet(key, (value == null) ? null : new LinkedHashSet<>(value))
                .apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
    }
}
