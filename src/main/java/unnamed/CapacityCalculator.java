package unnamed;

/**
 * The daily norm of water from the user's sex, weight and activity: 30 ml a kilogram (35 for
 * men), and 10 % more for each step of activity above LOW. The max norm is the norm of a day of
 * sport (the HIGH level).
 */
public final class CapacityCalculator {
    public static final CapacityCalculator INSTANCE = new CapacityCalculator();

    private CapacityCalculator() {
    }

    /**
     * Example: a male of 70 kg at activity ordinal 2 gets 70 × 35 × 1.2 = 2940. The factor grows
     * by 0.1 per ordinal, so the enum order sets the result.
     */
    public final Capacity calculateNorm(Gender gender, Mass weight, ActivityLevel activityLevel) {
        float perKilogram = gender == Gender.Male ? 35f : 30f;
        float factor = 1f + 0.1f * activityLevel.ordinal();
        return new Capacity(Math.round(weight.valueIn(WeightUnit.KG) * perKilogram * factor));
    }

    /**
     * Uses the higher of the given level and HIGH by ordinal, so the result is never below the
     * HIGH norm.
     */
    public final Capacity calculateMaxNorm(Gender gender, Mass weight, ActivityLevel activityLevel) {
        ActivityLevel max = ActivityLevel.HIGH;
        return calculateNorm(gender, weight, activityLevel.ordinal() > max.ordinal() ? activityLevel : max);
    }
}
