package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A body weight: an amount in a weight unit.
 */
public final class Mass {
    /** Kilograms in one pound. */
    public static final float KG_PER_LB = 0.45359237f;

    public final float value;
    public final WeightUnit unit;

    public Mass(float value, WeightUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Kotlin's default-argument form: bit 2 of mask leaves the unit at kilograms.
     */
    public Mass(float value, WeightUnit unit, int mask, DefaultConstructorMarker marker) {
        // Bit 2 set means the caller left the unit out: mask 2 gives KG whatever unit is passed.
        this(value, (mask & 2) != 0 ? WeightUnit.KG : unit);
    }

    public final float valueIn(WeightUnit target) {
        if (target == unit) return value;
        // When the units differ, a kg target means the value is in pounds; any other target means
        // it is in kilograms. Example: 10 lb to KG gives 4.536, and 10 kg to LB gives about 22.05.
        return target.isKg() ? value * KG_PER_LB : value / KG_PER_LB;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Mass)) return false;
        Mass that = (Mass) other;
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the boxed Float hash below.
        return Float.compare(value, that.value) == 0 && unit == that.unit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, unit);
    }
}
