package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

/**
 * The user's build, one of the inputs of the water goal. Stored by ordinal, so REGULAR stays first.
 */
public enum BodyType {
    /**
     * The factor scales the weight-based goal: a goal of 2,000 ml becomes 1,800 ml for SLIM and
     * 2,200 ml for ATHLETIC.
     */
    REGULAR(R.string.body_type_regular, 1f),
    SLIM(R.string.body_type_slim, 0.9f),
    ATHLETIC(R.string.body_type_athletic, 1.1f);

    public static final Companion Companion = new Companion();

    /** The title shown in the settings list and the body-type dialog. */
    public final int titleRes;
    /** How much this build scales the weight-based goal. */
    public final float goalFactor;

    BodyType(int titleRes, float goalFactor) {
        this.titleRes = titleRes;
        this.goalFactor = goalFactor;
    }

    public final int getTitle() {
        return titleRes;
    }

    public static final class Companion {
        /** The titles of all body types, in ordinal order, for a single-choice dialog. */
        public final String[] getTitles(Context context) {
            // values() comes in ordinal order, so a dialog's checked index maps straight back to
            // values()[index].
            BodyType[] types = values();
            String[] titles = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                titles[i] = context.getString(types[i].titleRes);
            }
            return titles;
        }
    }
}
