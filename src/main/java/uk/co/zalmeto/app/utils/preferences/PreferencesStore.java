/*
 * Key-value storage contract for typed preferences. Most getters take a default for absent keys,
 * while getStringList and getFlag take only a key, and there is also a clear operation.
 */
package uk.co.zalmeto.app.utils.preferences;

import java.util.List;

public interface PreferencesStore {

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    List<String> getStringList(String key);

    boolean getFlag(String key);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putInt(String key, int value);

    void putStringList(String key, List<String> value);

    void clear();
}
