package unnamed;

import android.content.Context;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A volume: an amount in a unit. The base unit is the millilitre.
 */
public final class Capacity {
    public final float value;
    public final UnitSystem unit;

    public Capacity(float value, UnitSystem unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Kotlin's default-argument form: bit 2 of mask leaves the unit at millilitres.
     */
    public Capacity(float value, UnitSystem unit, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read. When it is set, the unit passed in is ignored.
        this(value, (mask & 2) != 0 ? UnitSystem.ML : unit);
    }

    public Capacity(int millilitres) {
        // An int amount is always taken as millilitres.
        this(millilitres, UnitSystem.ML);
    }

    public final float getValue() {
        return value;
    }

    public final float toBaseUnit() {
        // For example, 2 in a unit of 29.5735 ml gives 59.147 ml.
        return value * unit.millilitres;
    }

    /**
     * The amount in the given unit, for example 295.735 ml gives 10 in OZ.
     */
    public final float convert(UnitSystem target) {
        // The same unit returns the stored value as it is, with no round trip through millilitres.
        return target == unit ? value : toBaseUnit() / target.millilitres;
    }

    /**
     * The amount in millilitres, the unit the settings store volumes in.
     */
    public final float getAmount() {
        return toBaseUnit();
    }

    public final Capacity times(float factor) {
        return new Capacity(value * factor, unit);
    }

    public final Capacity plus(Capacity other) {
        // Keeps this instance's unit: 1 OZ plus 29.5735 ml gives 2 OZ.
        return new Capacity(value + other.convert(unit), unit);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Capacity)) return false;
        Capacity that = (Capacity) other;
        // Compares value and unit, not volume, so 250 ml and the same volume in ounces are
        // unequal. Float.compare treats 0.0 and -0.0 as different.
        return Float.compare(value, that.value) == 0 && unit == that.unit;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps it consistent with equals.
        return Objects.hash(value, unit);
    }

    @Override
    public String toString() {
        return "Capacity(value=" + value + ", unit=" + unit + ")";
    }

    /**
     * The amount in the given unit, rounded, followed by the unit's name: for example "250 ml".
     */
    public final String format(Context context, UnitSystem target) {
        // Math.round rounds half up, so 249.6 shows as "250".
        return Math.round(convert(target)) + " " + target.getName(context);
    }

    /** The amount in the given unit, as the settings screens read it. */
    public final float valueIn(UnitSystem target) {
        return convert(target);
    }
}
