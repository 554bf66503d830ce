/*
 * Ratio that returns the same stored value whatever bounds it is given; two instances are equal
 * when their float values compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FloatRatio implements yj {

    public final float value;

    public FloatRatio(float ratio) {
        value = ratio;
    }

    @Override
    public float a(RectF bounds) {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatRatio)) {
            return false;
        }
        FloatRatio ratio = (FloatRatio) o;
        return this.value == ratio.value;
    }

    @Override
    public int hashCode() {
        // Boxes the value so the hash comes from the float's own hash.
        return Arrays.hashCode(new Object[] {value});
    }
}
