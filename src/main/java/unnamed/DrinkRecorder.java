package unnamed;

import android.content.Context;

/**
 * Logs a vessel chosen on a reminder's button (1 glass, 2 cup, 3 bottle) into the intake log,
 * today, at the capacity the vessel has in the drink settings ("drink_capacity_<id>").
 */
public final class DrinkRecorder {
    /** The vessels' capacities (millilitres) before the drink settings hold a copy. */
    public static int defaultCapacity(DrinkType type) {
        switch (type) {
            case CUP:
                return 300;
            case BOTTLE:
                return 500;
            default:
                return 200;
        }
    }

    public static Capacity getCapacity(PreferenceStore drinks, DrinkType type) {
        // The cup reads "drink_capacity_2" and falls back to 300 when that key is unset.
        return new Capacity(drinks.getInt("drink_capacity_" + type.getId(), defaultCapacity(type)));
    }

    /** Returns the new entry's id; the vessel is remembered so the next reminder offers it. */
    public static int addDrink(DataStore store, PreferenceStore drinks, AppPreferences reminders, int drinkType) {
        DrinkType type = DrinkType.Companion.fromId(drinkType);
        // Stored as the id minus one, so glass (1) is kept as 0.
        reminders.setLastGlassIndex(type.getId() - 1);
        // The day is taken when the call runs, so the entry goes under today.
        return store.insert(DayCounter.INSTANCE.today(), type.getId(), getCapacity(drinks, type));
    }

    /** A vessel's capacity as a button shows it, for example "200 ml". */
    public static String getVolumeText(PreferenceStore drinks, UnitSystem unit, DrinkType type, Context context) {
        return getCapacity(drinks, type).format(context, unit);
    }
}
