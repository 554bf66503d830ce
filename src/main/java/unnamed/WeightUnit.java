/*
 * The two weight units, kilograms and pounds. Each gives a localized label from string resources,
 * and the companion maps a stored index back to a unit.
 */
package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum WeightUnit {
    KG,
    LB;

    public static final Factory Companion = new Factory(null);

    /**
     * Returns a new array on each call, in the order KG, LB.
     */
    public static final WeightUnit[] all() {
        return new WeightUnit[]{KG, LB};
    }

    public final String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Picks the kg string for KG and the lb string for every other unit.
        String string = context.getString(isKg() ? R.string.kg : R.string.lb);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (is…ring.kg else R.string.lb)");
        return string;
    }

    public final boolean isKg() {
        return this == KG;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only 1 maps to LB, and every other index maps to KG: 0 gives KG, 1 gives LB, and 5 or -1
         * give KG.
         */
        public final WeightUnit fromIndex(int i) {
            return i == 1 ? WeightUnit.LB : WeightUnit.KG;
        }
    }
}
