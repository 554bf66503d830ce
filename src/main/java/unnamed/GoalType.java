package unnamed;

/** Which goal a goal dialog edits: the daily goal or the extra volume of an active day. */
public enum GoalType {
    DAILY_GOAL,
    /**
     * The active-day goal is the extra volume, not a whole day's total.
     */
    ACTIVE_DAY
}
