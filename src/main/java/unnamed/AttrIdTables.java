package unnamed;

import com.velbetra.drinkwater.R;

/** The attribute lists the app's own views read their XML attributes by. */
public final class AttrIdTables {
    /**
     * These fields share the generated arrays, they are not copies: writing into one changes
     * R.styleable too.
     */
    public static final int[] preferenceItemAttrs = R.styleable.PreferenceItemView;
    public static final int[] preferenceGroupAttrs = R.styleable.PreferenceGroupView;

    private AttrIdTables() {
    }

    public static final int[] questionnaireItemAttrs = R.styleable.QuestionnaireItemView;
}
