package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One file of the app's preferences.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Keeps a copy of a preset drink's capacity (in millilitres) and hydration under its type,
     * for readers that have no drink store at hand.
     */
    public void updateDrink(DrinkType type, Drink drink) {
        preferences.edit()
                .putInt("drink_capacity_" + type.getId(), Math.round(drink.getCapacity().toBaseUnit()))
                .putInt("drink_hydro_" + type.getId(), drink.getHydro())
                .apply();
    }
}
