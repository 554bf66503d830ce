package unnamed;

/**
 * Decides whether a time chosen on a SpinnerClockTab may be kept.
 */
public interface TimeValidator {
    /**
     * Returning false means the chosen hour and minute may not be kept.
     */
    boolean isValid(int hour, int minute);

    /** Keeps every time of day. */
    static TimeValidator defaultValidator() {
        return (hour, minute) -> true;
    }
}
