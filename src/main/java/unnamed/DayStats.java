/*
 * Read and written by the screens and the goal calculation. DataStore asks it for the recommended
 * volume when it stores a day's goal, and for isCaffeineAffected when it sums a day's drinks.
 */
package unnamed;

/**
 * The user's profile and the day's water goal, as the goal calculation and the screens read them.
 */
public interface DayStats {
    boolean isFlexNormActive();
    float getFlexMultiplier();
    void setFlexNormEnabled(boolean enabled);
    int getFlexNormDateStart();
    Mass getUserWeight();
    WeightUnit getWeightUnit();
    Capacity getVolumeDailyGoal();
    Capacity getEffectiveGoal();
    Capacity getRecommendedVolume();
    boolean isActiveDay();
    void setActiveDay(boolean enabled);
    void setUserWeight(Mass volume);
    Capacity getActiveVolume();
    void setActiveVolume(Capacity volume);
    void setVolumeDailyGoal(Capacity volume);
    void setCaffeineAffected(boolean needUpdate);
    boolean isCaffeineAffected();
    UnitSystem getVolumeUnit();
    void setWeightUnit(WeightUnit unit);
    void setVolumeUnit(UnitSystem unit);
    BodyType getBodyType();
    void setBodyType(BodyType bodyType);
    Gender getGender();
    void setGender(Gender gender);
    boolean isWaterCalculatorEnabled();
    void setWaterCalculatorEnabled(boolean needUpdate);

    /**
     * CapacityCalculator scales the norm by the level's ordinal. The order of ActivityLevel's
     * constants therefore sets each level's share of the norm.
     */
    ActivityLevel getActivityLevel();
    void setActivityLevel(ActivityLevel level);
}
