/*
 * Backs the Dependency key-value calls with one private SharedPreferences file chosen by name;
 * every setter opens its own editor and applies it, so the value is visible to readers at once and
 * written to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * One file of the app's preferences.
 */
public class PreferenceStore implements Dependency {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        // Stores built with the same name read and write the same file.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Keeps a copy of a preset drink's capacity (in millilitres) and hydration under its type,
     * for readers that have no drink store at hand.
     */
    public void updateDrink(DrinkType type, Drink drink) {
        // One editor carries both keys so they apply together; for a drink type with id 3 and a
        // capacity of 236.6 in base units, this writes drink_capacity_3 = 237 and drink_hydro_3.
        preferences.edit()
                .putInt("drink_capacity_" + type.getId(), Math.round(drink.getCapacity().toBaseUnit()))
                .putInt("drink_hydro_" + type.getId(), drink.getHydro())
                .apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        // Consecutive puts each make a separate apply rather than one batch, so a reader between
        // two calls can see only the first.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; a key stored with another type makes
        // getString throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }
}
