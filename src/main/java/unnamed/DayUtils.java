package unnamed;

import java.time.LocalDate;
import java.util.Calendar;

/**
 * Turns the day numbers of the intake log (DayCounter) into calendars at the start of that local
 * day, and back.
 */
public final class DayUtils {
    private DayUtils() {
    }

    /**
     * The day number is days since 1970-01-01. clear() drops the current time of day, so the
     * calendar lands on local midnight.
     */
    public static Calendar toCalendar(int day) {
        LocalDate date = LocalDate.ofEpochDay(day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar counts months from 0, hence the minus one.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return calendar;
    }

    public static int toDay(Calendar calendar) {
        return DayCounter.INSTANCE.fromCalendar(calendar);
    }
}
