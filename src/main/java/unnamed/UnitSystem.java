package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

/**
 * The volume unit the user has chosen. Stored by ordinal, so the order of the constants is kept.
 */
public enum UnitSystem {
    ML(1f, R.string.unit_ml),
    /**
     * One fluid ounce is 29.5735 ml, so 10 oz is about 296 ml.
     */
    OZ(29.5735f, R.string.unit_oz);

    /** Millilitres in one of this unit. */
    public final float millilitres;
    public final int nameRes;

    public static final Companion Companion = new Companion();

    UnitSystem(float millilitres, int nameRes) {
        this.millilitres = millilitres;
        this.nameRes = nameRes;
    }

    public final String getName(Context context) {
        return context.getString(nameRes);
    }

    public static final class Companion {
        /**
         * Unknown ordinals fall back to millilitres.
         */
        public final UnitSystem fromOrdinal(int ordinal) {
            // Any ordinal other than OZ's, including negative or unknown values, reads as ML.
            return ordinal == OZ.ordinal() ? OZ : ML;
        }

        /** The unit at a position of the units dialog (ml, then fl oz). */
        public final UnitSystem fromIndex(int index) {
            // Dialog positions are taken as ordinals, so the dialog must list the units in enum
            // order.
            return fromOrdinal(index);
        }
    }

    /** The unit's short name, as the goal dialogs show it next to the number. */
    public final String getLabel(Context context) {
        return getName(context);
    }
}
