/*
 * Value holder for a list of water levels with a start day, day count and current day; equality,
 * hashing and the text form all cover these four fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticStandartData {

    public final List<WaterLevel> list;
    public final int startDay;
    public final int countDays;
    public final int currentDay;

    public StatisticStandartData(List<WaterLevel> list, int startDay, int countDays, int currentDay) {
        // Throws for a null list, so hashCode and equals can use the list without a null check.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.startDay = startDay;
        this.countDays = countDays;
        this.currentDay = currentDay;
    }

    public final int getCountDays() {
        return countDays;
    }

    public final List<WaterLevel> getList() {
        return list;
    }

    public final int getStartDay() {
        return startDay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StatisticStandartData)) return false;
        StatisticStandartData other = (StatisticStandartData) obj;
        // Lists compare by content through their own equals.
        if (!Intrinsics.areEqual(list, other.list)) return false;
        if (startDay != other.startDay) return false;
        if (countDays != other.countDays) return false;
        return currentDay == other.currentDay;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order of equals; for a list hash of 1 and
        // days 2, 3, 4 this gives ((1*31+2)*31+3)*31+4 = 31810, with overflow wrapping.
        return (((((list.hashCode() * 31) + Integer.hashCode(startDay)) * 31) + Integer.hashCode(countDays)) * 31) + Integer.hashCode(currentDay);
    }

    @Override
    public String toString() {
        return "StatisticStandartData(list=" + list + ", startDay=" + startDay + ", countDays=" + countDays + ", currentDay=" + currentDay + ")";
    }
}
