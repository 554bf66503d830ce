package unnamed;

import java.time.LocalDate;

/**
 * Reads the calendar fields of a day number, the count of days since 1970-01-01 that the water
 * log keys its days by.
 */
public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    public final int getDayOfMonth(int day) {
        // The ISO calendar with no time zone: day 0 is 1970-01-01.
        return LocalDate.ofEpochDay(day).getDayOfMonth();
    }

    /**
     * Zero-based, as Calendar counts months: January is 0.
     */
    public final int getMonth(int day) {
        return LocalDate.ofEpochDay(day).getMonthValue() - 1;
    }
}
