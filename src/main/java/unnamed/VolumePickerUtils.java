package unnamed;

import android.content.Context;

/**
 * The choices of a volume picker (NumberPicker values 1..n): 10 ml steps up to 2000 ml, or whole
 * ounces up to 70 oz, labelled in the chosen unit.
 */
public final class VolumePickerUtils {
    private VolumePickerUtils() {
    }

    private static float step(UnitSystem unit) {
        // With 10 ml steps, the 200 values reach 2000 ml; ounces run from 1 to 70.
        return unit == UnitSystem.OZ ? 1f : 10f;
    }

    private static int count(UnitSystem unit) {
        return unit == UnitSystem.OZ ? 70 : 200;
    }

    public static String[] getCapacityLabels(Context context, UnitSystem unit) {
        String[] labels = new String[count(unit)];
        for (int i = 0; i < labels.length; i++) {
            // Label i is picker value i + 1, matching a minimum value of 1.
            labels[i] = getVolumeAt(i + 1, unit).format(context, unit);
        }
        return labels;
    }

    /**
     * The picker value nearest to the capacity, kept within the picker's range.
     */
    public static int getPickerIndex(Capacity capacity, UnitSystem unit) {
        // For example, 255 ml gives 25.5, which rounds to 26 (260 ml). Anything over 2000 ml
        // clamps to 200.
        int value = Math.round(capacity.convert(unit) / step(unit));
        return Math.max(1, Math.min(count(unit), value));
    }

    public static Capacity getVolumeAt(int value, UnitSystem unit) {
        return new Capacity(value * step(unit), unit);
    }
}
