package unnamed;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Numbers the days: the count of days since 1970-01-01 in the local time zone, the key the app
 * stores days by (see DateHelper).
 */
public final class DayCounter {
    public static final DayCounter INSTANCE = new DayCounter();

    public final int today() {
        return fromCalendar(Calendar.getInstance());
    }

    public final int fromCalendar(Calendar calendar) {
        // The zone and DST offsets move the rollover to local midnight. 01:00 local at UTC+3 is
        // still 22:00 UTC of the previous day, but it counts as the new day.
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) TimeUnit.MILLISECONDS.toDays(local);
    }

    /** A calendar at noon of the given day number, so that fromCalendar gives the day back. */
    public final Calendar calendarOf(int day) {
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(day);
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time down to the millisecond, so only the date and noon are set.
        calendar.clear();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), 12, 0);
        return calendar;
    }
}
