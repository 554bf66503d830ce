package unnamed;

public final class Checks {
    public static <T> T requireInstance(T instance) {
        // getClass() on null throws NullPointerException, so this acts as a message-less null
        // check.
        instance.getClass();
        return instance;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> void checkSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** The day's goal is reached once its share of the goal comes to 1. */
    public static boolean isGoalReached(float goalFraction) {
        return goalFraction >= 1f;
    }
}
