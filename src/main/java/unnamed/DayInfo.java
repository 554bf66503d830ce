package unnamed;

/**
 * When the day-results screen is next due (the "application" file), and whether today's goal is
 * met in the intake log.
 */
public final class DayInfo {
    public final Dependency storage;
    public final DataStore log;

    public DayInfo(Dependency storage, DataStore log) {
        this.storage = storage;
        this.log = log;
    }

    public int getCurrentDay() {
        return DayCounter.INSTANCE.today();
    }

    public boolean isComplete() {
        WaterLevel level = log.getWaterLevel(getCurrentDay());
        // Complete at or above the goal: exactly 100 % counts.
        return level.getFractionOfGoal(level.getDailyGoal()) >= 1f;
    }

    /** Due once the time set by scheduleNext has come; due at once when none was set. */
    public boolean isPending() {
        // Stored as an absolute wall-clock time in the "application" file, so a change of the
        // device clock moves it.
        return System.currentTimeMillis() >= storage.getLong("day_results_next_time", 0L);
    }

    public void scheduleNext(long minutes) {
        // Minutes to ms: 30 gives now + 1,800,000.
        storage.putLong("day_results_next_time", System.currentTimeMillis() + minutes * 60_000L);
    }
}
