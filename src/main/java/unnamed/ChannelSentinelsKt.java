/*
 * Holds two shared marker objects and a helper that converts milliseconds to nanoseconds, clamping
 * non-positive input to 0 and large input to Long.MAX_VALUE.
 */
package unnamed;

public final class ChannelSentinelsKt {
    public static final Bracketed REMOVED_TASK_SENTINEL = new Bracketed("REMOVED_TASK");
    public static final Bracketed CLOSED_EMPTY_SENTINEL = new Bracketed("CLOSED_EMPTY");

    public static final Bracketed getClosedEmptySentinel() {
        return CLOSED_EMPTY_SENTINEL;
    }

    public static final Bracketed getRemovedTaskSentinel() {
        return REMOVED_TASK_SENTINEL;
    }

    public static final long millisToNanos(long j) {
        if (j > 0) {
            // Any value at or above this bound would overflow when multiplied by 1,000,000, so it
            // returns the maximum instead; for example, 5 becomes 5,000,000.
            if (j >= 9223372036854L) {
                return Long.MAX_VALUE;
            }
            return j * 1000000;
        }
        return 0L;
    }
}
