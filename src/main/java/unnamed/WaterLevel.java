/*
 * Immutable snapshot of one day's goal and intake amounts. Progress counts water plus water from
 * drinks; notWater is kept but never added to the total. equals and hashCode compare all five
 * fields.
 */
package unnamed;

import java.util.Objects;

/**
 * A data class that contains a current daily goal and a water intake for one day.
 */
public final class WaterLevel {

    public final Capacity dailyGoal;
    public final Capacity water;
    public final Capacity waterInDrink;
    public final Capacity notWater;
    public final int day;

    public WaterLevel(Capacity dailyGoal, Capacity water,
                      Capacity waterInDrink, Capacity notWater,
                      int day) {
        this.dailyGoal = dailyGoal;
        this.water = water;
        this.waterInDrink = waterInDrink;
        this.notWater = notWater;
        this.day = day;
    }

    public final Capacity getDailyGoal() {
        return dailyGoal;
    }

    public final Capacity getWater() {
        return water;
    }

    public final Capacity getWaterInDrink() {
        return waterInDrink;
    }

    public final Capacity getNotWater() {
        return notWater;
    }

    /**
     * Sum used by every progress method; notWater is left out.
     */
    public final Capacity getTotalWater() {
        return water.plus(waterInDrink);
    }

    public final int getDay() {
        return day;
    }

    /**
     * Formats as zero-padded day.month; for day of month 5 and month index 0 the result is
     * "05.01".
     */
    public final String getDateString() {
        final StringBuilder dateBuilder = new StringBuilder();
        int dayOfMonth = DateHelper.INSTANCE.getDayOfMonth(day);
        int month = DateHelper.INSTANCE.getMonth(day);
        if (dayOfMonth < 10) dateBuilder.append("0");
        dateBuilder.append(dayOfMonth);
        dateBuilder.append(".");
        // month is zero-based
        if (month < 9) dateBuilder.append("0");
        dateBuilder.append(month + 1);
        final String dateString = dateBuilder.toString();
        return dateString;
    }

    /**
     * @param currentGoal for the day
     * @return progress as number at current moment of time
     */
    public final int getPercentOfGoal(Capacity currentGoal) {
        // Returns 0 instead of dividing when the goal's value is 0. Otherwise the result is
        // truncated and can exceed 100; a total of 1500 over a goal of 2000 in base units gives
        // 75.
        return currentGoal.getValue() == 0 ? 0 : (int) (getTotalWater().toBaseUnit() * 100 / currentGoal.toBaseUnit());
    }

    public final float getFractionOfGoal(Capacity currentGoal) {
        // Same zero guard as the percent form, returning the ratio without scaling by 100.
        return currentGoal.getValue() == 0 ? 0F : getTotalWater().toBaseUnit() / currentGoal.toBaseUnit();
    }

    public final boolean isGoalReached() {
        // Uses the stored dailyGoal rather than a passed-in goal, and a zero total or zero goal
        // never counts as reached.
        return getTotalWater().getValue() > 0
                && dailyGoal.getValue() > 0
                && getTotalWater().toBaseUnit() >= dailyGoal.toBaseUnit();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WaterLevel)) return false;

        WaterLevel that = (WaterLevel) other;

        if (!Objects.equals(this.dailyGoal, that.dailyGoal)) return false;
        if (!Objects.equals(this.water, that.water)) return false;
        if (!Objects.equals(this.waterInDrink, that.waterInDrink)) return false;
        if (!Objects.equals(this.notWater, that.notWater)) return false;
        return this.day == that.day;
    }

    @Override
    public int hashCode() {
        // Fields are dereferenced directly here, so every Capacity passed to the constructor must
        // be non-null.
        int result = dailyGoal.hashCode();
        result = 31 * result + water.hashCode();
        result = 31 * result + waterInDrink.hashCode();
        result = 31 * result + notWater.hashCode();
        result = 31 * result + Integer.hashCode(day);
        return result;
    }

    @Override
    public String toString() {
        return "WaterLevel(dailyGoal=" + dailyGoal + ", water=" + water
                + ", waterInDrink=" + waterInDrink + ", notWater=" + notWater + ", day=" + day + ")";
    }
}
