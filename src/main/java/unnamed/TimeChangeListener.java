package unnamed;

/**
 * Hears a new time chosen on a SpinnerClockTab, as the text shown (24- or 12-hour form).
 */
public interface TimeChangeListener {
    /**
     * Called with the time as it is displayed, not as separate hour and minute numbers.
     */
    void onTimeChanged(String time);
}
