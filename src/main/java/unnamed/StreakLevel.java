package unnamed;

import com.velbetra.drinkwater.R;

/**
 * The levels of the achievements map: how many days with the goal reached each needs. Declared in
 * increasing order, so a higher ordinal is a higher level.
 */
public enum StreakLevel {
    /**
     * DAY_0 needs no days, so every count reaches at least this level.
     */
    DAY_0(0, false, false, R.string.days_in_the_row_0),
    DAY_1(1, true, false, R.string.days_in_the_row_1),
    DAY_3(3, false, false, R.string.days_in_the_row_3),
    DAY_5(5, false, false, R.string.days_in_the_row_5),
    /**
     * The only level that opens a sale.
     */
    DAY_7(7, true, true, R.string.days_in_the_row_7),
    DAY_10(10, false, false, R.string.days_in_the_row_10),
    DAY_14(14, false, false, R.string.days_in_the_row_14),
    DAY_21(21, true, false, R.string.days_in_the_row_21),
    DAY_30(30, false, false, R.string.days_in_the_row_30),
    DAY_100(100, false, false, R.string.days_in_the_row_100),
    DAY_365(365, true, false, R.string.days_in_the_row_365);

    public static final Companion Companion = new Companion();

    private final int days;
    private final boolean assistant;
    private final boolean sale;
    private final int title;

    StreakLevel(int days, boolean assistant, boolean sale, int title) {
        this.days = days;
        this.assistant = assistant;
        this.sale = sale;
        this.title = title;
    }

    public int getDays() {
        return days;
    }

    /**
     * Same value as getDays.
     */
    public int getDayNumber() {
        return days;
    }

    /** Order of the level; DAY_0 is 0. */
    public int getRank() {
        // Follows declaration order; inserting a level shifts the rank of every level after it.
        return ordinal();
    }

    /** Whether reaching the level brings a new assistant (mascot). */
    public boolean hasAssistant() {
        return assistant;
    }

    /** Whether reaching the level opens a subscription discount. */
    public boolean hasSale() {
        return sale;
    }

    public int getTitle() {
        return title;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The highest level that the given count of days reaches. */
        public StreakLevel fromInt(int days) {
            // A negative count matches no level and stays at DAY_0.
            StreakLevel result = DAY_0;
            for (StreakLevel level : values()) {
                // Days rise with the order, so the last match is the highest; e.g. 12 days passes
                // DAY_10 but not DAY_14, giving DAY_10.
                if (level.days <= days) {
                    result = level;
                }
            }
            return result;
        }
    }
}
