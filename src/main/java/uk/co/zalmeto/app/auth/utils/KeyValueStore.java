package uk.co.zalmeto.app.auth.utils;

/**
 * String-only key/value storage. Callers must supply a default, so a missing key never needs a
 * separate existence check; storing again under the same key is expected to replace the earlier
 * value.
 */
public interface KeyValueStore {

    /**
     * Stores a value against a specific key for later retrieval.
     *
     * @param key   The key to store the value against.
     * @param value The value to store.
     */
    void store(String key, String value);

    /**
     * Retrieves a value from the store for the specific key.
     *
     * @param key          The key to retrieve the value for.
     * @param defaultValue The default value to return if the key does not exist.
     * @return The value associated with the key or {@code defaultValue} if the key does not exist.
     */
    String retrieve(String key, String defaultValue);
}
