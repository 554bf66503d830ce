package unnamed;

/**
 * Kind of a stored discount (the Discount table's event column), each with the code it is stored
 * under. Codes from 200 to 299 are campaign offers, the ones DiscountDao.deleteDiscounts removes.
 */
public enum DiscountType {
    NONE(0),
    ACHIEVEMENT_DAY_7(7),
    USER_SPEC_OFFER(200);

    public final int code;

    DiscountType(int code) {
        this.code = code;
    }
}
