package unnamed;

/**
 * How active the user is, one of the inputs of the daily norm. Stored by ordinal, so the order
 * of the constants is kept.
 */
public enum ActivityLevel {
    LOW,
    MEDIUM,
    HIGH;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Unknown ordinals fall back to MEDIUM. */
        public final ActivityLevel fromOrdinal(int ordinal) {
            ActivityLevel[] values = values();
            // Example: ordinal 3 or -1 gives MEDIUM, 0 gives LOW.
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : MEDIUM;
        }
    }
}
