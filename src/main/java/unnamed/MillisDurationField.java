/*
 * Duration field for plain milliseconds: precise, always supported, and with a unit of one
 * millisecond. Because of that unit, adding a value to a duration is a plain sum, passed through
 * FieldUtils.safeAdd. One shared INSTANCE is provided.
 */
package unnamed;

import java.io.Serializable;

public final class MillisDurationField extends DurationField implements Serializable {

    public static final DurationField INSTANCE = new MillisDurationField();

    @Override
    public DurationFieldType getType() {
        return DurationFieldType.millis();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isPrecise() {
        return true;
    }

    @Override
    public final long getUnitMillis() {
        return 1;
    }

    @Override
    public long add(long duration, long value) {
        return FieldUtils.safeAdd(duration, value);
    }

    @Override
    public long add(long duration, int value) {
        return FieldUtils.safeAdd(duration, value);
    }

    @Override
    public int compareTo(DurationField durationField) {
        // Orders fields by unit size, so this field sorts before any field with a longer unit and
        // compares equal to any field with a one-millisecond unit.
        long thisMillis = getUnitMillis();
        long otherMillis = durationField.getUnitMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        return thisMillis < otherMillis ? -1 : 1;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another MillisDurationField can be equal, and since every instance has the same
        // unit, any two are equal.
        if (obj instanceof MillisDurationField) {
            return getUnitMillis() == ((MillisDurationField) obj).getUnitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Always 1, which is consistent with equals treating every instance as equal.
        int hashCode = (int) getUnitMillis();
        return hashCode;
    }

    @Override
    public String toString() {
        return "DurationField[millis]";
    }
}
