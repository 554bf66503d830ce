package unnamed;

/**
 * The reminder-time calculation: where the next reminders fall for the reminder frequency, and
 * whether a time lies in the day's drinking period.
 */
public final class Calculator {
    public final AppPreferences preferences;
    public final GeneralSettings settings;
    /**
     * Fixed when the object is made. isAwake reads only this field, so call setCurrentTime to move
     * it.
     */
    public long currentTime = System.currentTimeMillis();

    public Calculator(AppPreferences preferences, GeneralSettings settings) {
        this.preferences = preferences;
        this.settings = settings;
    }

    public void setCurrentTime(long time) {
        currentTime = time;
    }

    /** The reminder after the given number of earlier ones: one interval apart, the first one interval from now. */
    public long getAlarmTime(DrinkProgress progress, OfferSchedule schedule, long now, int increment) {
        // Increment 0 falls one interval from now. With a 60-minute interval, increment 2 gives
        // now plus 3 hours.
        return now + schedule.interval * (increment + 1);
    }

    public boolean canDrink(DrinkPlan plan, long time) {
        return plan.isInPeriod(time);
    }

    /** From a time to the start of the next drinking period. */
    public long getExtraOffset(DrinkPlan plan, long time) {
        return plan.nextStart(time) - time;
    }

    /** Whether the current time lies in the drinking period. */
    public boolean isAwake() {
        // Builds the plan from the preferences on each call, so a changed period applies at once.
        return preferences.getPlan(settings).isInPeriod(currentTime);
    }
}
