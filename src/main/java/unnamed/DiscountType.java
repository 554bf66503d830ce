package unnamed;

/**
 * Kind of a stored discount (the Discount table's event column), each with the code it is stored
 * under. Codes from 200 to 299 are campaign offers, the ones DiscountDao.deleteDiscounts removes.
 */
public enum DiscountType {
    NONE(0),
    ACHIEVEMENT_DAY_7(7),
    /**
     * The codes are stored in the database. Changing one leaves stored rows unmatched or moves
     * them into or out of the 200 to 299 delete range.
     */
    USER_SPEC_OFFER(200);

    public final int code;

    DiscountType(int code) {
        this.code = code;
    }

    /** The discount that reaching a level opens: the 7-day level's, or none. */
    public static DiscountType fromLevel(StreakLevel level) {
        return level == StreakLevel.DAY_7 ? ACHIEVEMENT_DAY_7 : NONE;
    }

    /** How long the discount lasts in hours; 0 for one without an end. */
    public int getDurationHours() {
        // SALE_DURATION is taken as milliseconds. Integer division drops part hours: 5,400,000 ms
        // (90 minutes) gives 1.
        return this == ACHIEVEMENT_DAY_7 ? (int) (Achievement.SALE_DURATION / (60 * 60 * 1000)) : 0;
    }
}
