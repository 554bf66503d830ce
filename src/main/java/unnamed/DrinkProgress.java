package unnamed;

/**
 * Today's intake against today's goal, for the reminder (its progress ring and mood icon).
 */
public final class DrinkProgress {
    public final WaterLevel level;

    public DrinkProgress(WaterLevel level) {
        this.level = level;
    }

    /** The water counted today, in millilitres. */
    public float getAmount() {
        return level.getTotalWater().toBaseUnit();
    }

    /** An amount as a share of today's goal (1 = the goal); 0 while there is no goal. */
    public float getProgressFraction(float amount) {
        float goal = level.getDailyGoal().toBaseUnit();
        // A goal of 0 would give infinity or NaN, so it returns 0. 1500 of 2000 gives 0.75; over
        // the goal the result exceeds 1.
        return goal == 0 ? 0f : amount / goal;
    }
}
