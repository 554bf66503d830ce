package unnamed;

import android.content.Context;

/**
 * The volumes a drink's capacity can be set to with the volume wheel: 50 ml steps up to a litre,
 * or whole ounces up to 34 oz. Wheel values run from 1 to the number of steps.
 */
public final class VolumeOptions {
    public static final int ML_STEP = 50;
    public static final int ML_STEPS = 20;
    public static final int OZ_STEP = 1;
    public static final int OZ_STEPS = 34;

    private VolumeOptions() {
    }

    public static int step(UnitSystem units) {
        return units == UnitSystem.OZ ? OZ_STEP : ML_STEP;
    }

    public static int count(UnitSystem units) {
        return units == UnitSystem.OZ ? OZ_STEPS : ML_STEPS;
    }

    /** The volume of wheel value 1..count, in the given units. */
    public static Capacity capacityAt(int value, UnitSystem units) {
        // Wheel value 3 is 150 in ml and 3 in oz.
        return new Capacity(value * step(units), units);
    }

    /** The wheel value nearest to the capacity, kept within 1..count. */
    public static int indexOf(Capacity capacity, UnitSystem units) {
        // 1200 ml gives 24, which is clamped to 20. Zero or tiny capacities give 1, never 0.
        int value = Math.round(capacity.convert(units) / step(units));
        return Math.max(1, Math.min(count(units), value));
    }

    public static String[] getDisplayValues(Context context, UnitSystem units) {
        String[] values = new String[count(units)];
        for (int i = 0; i < values.length; i++) {
            // Label i belongs to wheel value i + 1, because the wheel starts at 1.
            values[i] = capacityAt(i + 1, units).format(context, units);
        }
        return values;
    }
}
