package unnamed;

/**
 * The goal the water calculator gives for a profile: V1's Water.calculateDailyGoal (weight in kg
 * times 0.031 for men, 0.03 otherwise, times 800, rounded up to 100 ml, at most 2500 ml), scaled by
 * the body type; the active day adds two gauges (an eighth of the goal each), rounded up to 50 ml.
 */
public final class GoalCalculator {
    public static final GoalCalculator INSTANCE = new GoalCalculator();

    public static final int MAX_DAILY_GOAL = 2500;
    public static final int GAUGE_COUNT = 8;

    private GoalCalculator() {
    }

    public final Capacity calculateDailyGoal(Gender gender, Mass weight, BodyType bodyType) {
        return new Capacity(dailyGoalMl(gender, weight, bodyType));
    }

    public final Capacity calculateActiveDayGoal(Gender gender, Mass weight, BodyType bodyType) {
        int daily = dailyGoalMl(gender, weight, bodyType);
        // Two gauges of eight make a quarter of the goal, rounded up to 50 ml. For example, 1800
        // ml gives 450, and 1700 ml gives 425, rounded up to 450.
        return new Capacity((int) (Math.ceil((double) daily / GAUGE_COUNT * 2 / 50) * 50));
    }

    private int dailyGoalMl(Gender gender, Mass weight, BodyType bodyType) {
        float factor = gender == Gender.Male ? 0.031f : 0.03f;
        // The cast drops the fraction before rounding up. For example, 70 kg, male, goalFactor 1
        // gives 1736, which rounds up to 1800.
        int result = (int) (weight.valueIn(WeightUnit.KG) * factor * 800 * bodyType.goalFactor);
        result = (int) (Math.ceil((double) result / 100) * 100);
        // The cap applies after rounding, so the result never exceeds 2500.
        return Math.min(result, MAX_DAILY_GOAL);
    }
}
