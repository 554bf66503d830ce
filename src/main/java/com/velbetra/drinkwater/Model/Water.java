/*
 * Holds one stored water-intake record with its day, container, capacity, unit, level, goal and
 * creation time. It also provides static helpers that derive a daily goal from sex and weight.
 * Instance methods compare the level against a goal passed in by the caller.
 */
package com.velbetra.drinkwater.Model;

import com.velbetra.drinkwater.R;

public class Water {
    /**
     * Daily goals are capped at DEFAULT_MAX_DAILY_GOAL. GAUGE_CAPACITY divides the goal in
     * calculateActiveDayFactor.
     */
    protected static final int GAUGE_CAPACITY = 8;
    protected static final int DEFAULT_MAX_DAILY_GOAL = 2500;

    private int day;
    private int level;
    private int potable_id;
    private int capacity;
    private int liquid_id;
    private int dailyGoal;
    private long createdAt;

    public Water(int day, int potable_id, int capacity, int liquid_id, int level, int dailyGoal, long createdAt) {
        this.day = day;
        this.potable_id = potable_id;
        this.capacity = capacity;
        this.liquid_id = liquid_id;
        this.level = level;
        this.dailyGoal = dailyGoal;
        this.createdAt = createdAt;
    }

    /**
     * Sex 1 uses factor 0.031 and any other value uses 0.03. The product with weight and 800 is
     * truncated, rounded up to the next hundred, then capped at 2500. For example, weight 80 with
     * sex 0 gives about 1920, which rounds up to 2000.
     */
    public static int calculateDailyGoal(int sex, int weight) {
        float factor = sex == 1 ? 0.031f : 0.03f;

        int result = (int) (weight * factor * 800);
        result = (int) (Math.ceil((double) result / 100) * 100);
        if (result >= DEFAULT_MAX_DAILY_GOAL) {
            result = DEFAULT_MAX_DAILY_GOAL;
        }
        return result;
    }

    public static int calculateActiveDayFactor(int sex, int weight) {
        int dailyGoal = calculateDailyGoal(sex, weight);
        // This equals dailyGoal / 4 rounded up to a multiple of 50: a goal of 2000 gives 500, and
        // 1800 gives 450.
        int singleGauge = (int) (Math.ceil((double) dailyGoal / GAUGE_CAPACITY * 2 / 50) * 50);
        return singleGauge;
    }

    public int getDay() {
        return day;
    }

    public int getLevel() {
        return level;
    }

    public long getRecordTime() {
        return createdAt;
    }

    public int getPotableId() {
        return potable_id;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getDailyGoal() {
        return dailyGoal;
    }

    /**
     * A stored unit of 0 maps to the millilitre id and any other value maps to the ounce id.
     */
    public int getLiquidId() {
        return  liquid_id == 0 ? R.id.mlUnit : R.id.ozUnit;
    }

    /**
     * A zero level or a zero goal never counts as reached.
     */
    public boolean isGoalReached() {
        return level != 0 && dailyGoal != 0 && level >= dailyGoal;
    }

    /**
     * Integer division truncates the result: level 1500 against goal 2000 gives 75. A zero goal
     * returns 0 instead of dividing.
     */
    public int getLevelInPercentages(int currentGoal) {
        return  currentGoal == 0 ? 0 : level * 100 / currentGoal;
    }

    /**
     * Same ratio as a fraction without truncation, so 1500 of 2000 gives 0.75.
     */
    public float getRelativeLevel(int currentGoal) {
        return currentGoal == 0 ? 0 : (float) level / currentGoal;
    }
}
