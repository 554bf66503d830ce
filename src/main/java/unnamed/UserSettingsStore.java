/*
 * Reads and writes the user's hydration settings as keyed values in storage, with a default for
 * each missing key. The daily target is built in steps: getEffectiveGoal adds the active-day
 * volume to the daily goal when the active-day flag is set, and getRecommendedVolume scales that
 * by getFlexMultiplier. The flex-norm window is stored as start and end day numbers.
 * isFlexNormActive clears it through setFlexNormEnabled(false) once today falls outside it, so a
 * read can write.
 */
package unnamed;

import java.util.Calendar;

public final class UserSettingsStore implements DayStats {

  public final Dependency storage;

  public UserSettingsStore(Dependency localStorage) {
    this.storage = localStorage;
  }

  @Override
  public boolean isFlexNormActive() {
    if (!storage.getBoolean("flex_norm_enabled", false)) return false;
    int today = DayCounter.INSTANCE.today();
    int begins = storage.getInt("flex_norm_date_start", 0);
    // A start day later than today counts as invalid, so the window is cleared.
    if (begins > today) {
      setFlexNormEnabled(false);
      return false;
    }
    int ends = storage.getInt("flex_norm_date_end", 0);
    // The end day is exclusive: with an end of 103 the window is active through day 102.
    if (ends > today) return true;
    setFlexNormEnabled(false);
    return false;
  }

  @Override
  public float getFlexMultiplier() {
    if (!isFlexNormActive()) return 1f;
    int begins = getFlexNormDateStart();
    // Start 0 is the cleared state, which means no reduction.
    if (begins == 0) return 1f;
    int today = DayCounter.INSTANCE.today();
    // Tracing a start of day 100: day 100 gives 0.5, day 101 gives 0.75, and day 102 onward falls
    // through to 1.
    if (begins == today) return 0.5f;
    // reduced goal on the start day and the day after
    if (begins + 2 > today) {
      if (begins > today) return 0.5f;
      else {
        if (today - begins == 1) return 0.75f;
        return 0.5f;
      }
    }
    return 1f;
  }

  @Override
  public void setFlexNormEnabled(boolean enabled) {
    // Disabling stores 0 for both days, which getFlexMultiplier reads as no window.
    final int beginTime, finishTime;
    if (enabled) {
      Calendar calendar = Calendar.getInstance();
      beginTime = DayCounter.INSTANCE.fromCalendar(calendar);
      // Calendar.add rolls over month and year ends, so the end is three calendar days after the
      // start.
      calendar.add(Calendar.DATE, 3);
      finishTime = DayCounter.INSTANCE.fromCalendar(calendar);
    } else {
      beginTime = finishTime = 0;
    }
    storage.putBoolean("flex_norm_enabled", enabled);
    storage.putInt("flex_norm_date_start", beginTime);
    storage.putInt("flex_norm_date_end", finishTime);
  }

  @Override
  public int getFlexNormDateStart() {
    return storage.getInt("flex_norm_date_start", 0);
  }

  @Override
  public Mass getUserWeight() {
    // Kept in kilograms by setUserWeight; 65 when never set.
    return new Mass(storage.getFloat("user_weight", 65f), null, 2, null);
  }

  @Override
  public WeightUnit getWeightUnit() {
    return WeightUnit.Companion.fromIndex(
        storage.getInt("unit_weight_type", WeightUnit.KG.ordinal()));
  }

  @Override
  public Capacity getVolumeDailyGoal() {
    float amount = storage.getFloat("volume_daily_goal", 2000f);
    return new Capacity(amount, null, 2, null);
  }

  @Override
  public Capacity getEffectiveGoal() {
    // With a goal of 2000, an active volume of 500 and the flag set, the result is 2500.
    return isActiveDay()
        ? getVolumeDailyGoal().plus(getActiveVolume())
        : getVolumeDailyGoal();
  }

  @Override
  public Capacity getRecommendedVolume() {
    // On the first flex day that 2500 becomes 1250.
    return getEffectiveGoal().times(getFlexMultiplier());
  }

  @Override
  public boolean isActiveDay() {
    return storage.getBoolean("is_active_day", false);
  }

  @Override
  public void setActiveDay(boolean enabled) {
    storage.putBoolean("is_active_day", enabled);
  }

  @Override
  public void setUserWeight(Mass volume) {
    storage.putFloat("user_weight", volume.valueIn(WeightUnit.KG));
  }

  @Override
  public Capacity getActiveVolume() {
    // Defaults to 2000 like the daily goal.
    float amount = storage.getFloat("volume_active_day", 2000f);
    return new Capacity(amount, null, 2, null);
  }

  @Override
  public void setActiveVolume(Capacity volume) {
    storage.putFloat("volume_active_day", volume.getAmount());
  }

  @Override
  public void setVolumeDailyGoal(Capacity volume) {
    storage.putFloat("volume_daily_goal", volume.getAmount());
  }

  @Override
  public void setCaffeineAffected(boolean needUpdate) {
    storage.putBoolean("caffeine_affected", needUpdate);
  }

  @Override
  public boolean isCaffeineAffected() {
    return storage.getBoolean("caffeine_affected", false);
  }

  @Override
  public UnitSystem getVolumeUnit() {
    int volumeUnitType =
        storage.getInt("unit_volume_type", UnitSystem.ML.ordinal());
    return UnitSystem.Companion.fromOrdinal(volumeUnitType);
  }

  @Override
  public void setWeightUnit(WeightUnit unit) {
    storage.putInt("unit_weight_type", unit.ordinal());
  }

  @Override
  public void setVolumeUnit(UnitSystem unit) {
    storage.putInt("unit_volume_type", unit.ordinal());
  }

  @Override
  public BodyType getBodyType() {
    int bodyType =
        storage.getInt("user_body_type", BodyType.REGULAR.ordinal());
    // The stored ordinal indexes values() directly, so reordering the enum changes what saved data
    // means, and an out-of-range number throws.
    return BodyType.values()[bodyType];
  }

  @Override
  public void setBodyType(BodyType bodyType) {
    storage.putInt("user_body_type", bodyType.ordinal());
  }

  @Override
  public Gender getGender() {
    int gender = storage.getInt("user_gender", Gender.UNKNOWN.ordinal());
    // Same ordinal lookup as getBodyType.
    return Gender.values()[gender];
  }

  @Override
  public void setGender(Gender gender) {
    storage.putInt("user_gender", gender.ordinal());
  }

  @Override
  public boolean isWaterCalculatorEnabled() {
    return storage.getBoolean("water_calculator_enabled", false);
  }

  @Override
  public void setWaterCalculatorEnabled(boolean needUpdate) {
    storage.putBoolean("water_calculator_enabled", needUpdate);
  }

  /** How active the user is, chosen in onboarding; MEDIUM until then. */
  @Override
  public ActivityLevel getActivityLevel() {
    return ActivityLevel.Companion.fromOrdinal(
        storage.getInt("user_activity_level", ActivityLevel.MEDIUM.ordinal()));
  }

  @Override
  public void setActivityLevel(ActivityLevel level) {
    storage.putInt("user_activity_level", level.ordinal());
  }
}
