package unnamed;

import android.content.Context;

/**
 * The steps of the daily-goal number picker: 500 to 5000 ml in steps of 100, or 16 to 170 fl oz in
 * steps of 1. Picker values are 1-based positions into these steps.
 */
public final class PickerUnits {
    private PickerUnits() {
    }

    private static int first(UnitSystem units) {
        return units == UnitSystem.OZ ? 16 : 500;
    }

    private static int step(UnitSystem units) {
        return units == UnitSystem.OZ ? 1 : 100;
    }

    private static int count(UnitSystem units) {
        // 46 steps reach 500 + 45 × 100 = 5000 ml; 155 steps reach 16 + 154 = 170 fl oz.
        return units == UnitSystem.OZ ? 155 : 46;
    }

    public static String[] displayValues(Context context, UnitSystem units) {
        String[] values = new String[count(units)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(first(units) + i * step(units));
        }
        return values;
    }

    /** The position of the step nearest to the goal, kept inside the picker's range. */
    public static int toPickerValue(Capacity goal, UnitSystem units) {
        // 2000 ml gives (2000 − 500) / 100 + 1 = 16; a goal above 5000 ml is clamped to 46.
        int position = Math.round((goal.valueIn(units) - first(units)) / step(units)) + 1;
        return Math.max(1, Math.min(count(units), position));
    }

    public static Capacity fromPickerValue(int value, UnitSystem units) {
        // Inverse of toPickerValue: value 16 gives 500 + 15 × 100 = 2000 ml.
        return new Capacity(first(units) + (value - 1) * step(units), units);
    }
}
