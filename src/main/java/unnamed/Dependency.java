/*
 * Declares a typed read and write per value kind (int, float, boolean, long, string set), all by
 * string key; each read takes the default its caller wants back, as FeatureFlags does with
 * getBoolean.
 */
package unnamed;

import java.util.Set;

/**
 * A key-value store of the app's settings.
 */
public interface Dependency {
    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    float getFloat(String key, float defaultValue);

    void putFloat(String key, float value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    void putStringSet(String key, Set<String> value);
}
