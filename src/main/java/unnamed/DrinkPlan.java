package unnamed;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The reminder plan: the drinking period of each weekday (minutes of the day, by the Calendar
 * day constants) and the interval between reminders. A period may run past midnight (finish
 * before start); a weekday whose start equals its finish has no period: reminders are off that day.
 */
public final class DrinkPlan {
    /**
     * Size 8 lets the Calendar constants SUNDAY (1) to SATURDAY (7) index directly, leaving slot 0
     * unused. A new plan has 0 for every start and finish, so every day is off until setPeriod.
     */
    public final int[] starts = new int[8];
    public final int[] finishes = new int[8];
    public final long repeatInterval;

    public DrinkPlan(long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    /**
     * Minutes are stored unchecked. A weekday outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setPeriod(int weekday, int startMinute, int finishMinute) {
        starts[weekday] = startMinute;
        finishes[weekday] = finishMinute;
    }

    public boolean isDayOff(int weekday) {
        return starts[weekday] == finishes[weekday];
    }

    /** True when the time falls in its weekday's period, or in the after-midnight part of the day before's. */
    public boolean isInPeriod(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (!isDayOff(day)) {
            // Start 1320 (22:00), finish 360 (06:00): minute 1380 (23:00) counts here, while
            // minute 300 (05:00) counts only through the day before's check.
            boolean inPeriod = starts[day] < finishes[day]
                    ? minute >= starts[day] && minute < finishes[day]
                    : minute >= starts[day];
            if (inPeriod) return true;
        }
        // The week wraps: Sunday's day before is Saturday.
        int dayBefore = day == Calendar.SUNDAY ? Calendar.SATURDAY : day - 1;
        return !isDayOff(dayBefore) && finishes[dayBefore] < starts[dayBefore] && minute < finishes[dayBefore];
    }

    /** The first period start at or after the time, on a day that is not off. */
    public long nextStart(long time) {
        // i runs to 7 so the same weekday a week later is tried when today's start has passed and
        // every other day is off.
        for (int i = 0; i <= 7; i++) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(time);
            day.add(Calendar.DAY_OF_YEAR, i);
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (isDayOff(weekday)) continue;
            day.set(Calendar.HOUR_OF_DAY, starts[weekday] / 60);
            day.set(Calendar.MINUTE, starts[weekday] % 60);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            // A start earlier than time on the same day is skipped, and the loop tries the next
            // day.
            if (day.getTimeInMillis() >= time) return day.getTimeInMillis();
        }
        // every day is off: nothing starts within the week
        return time + TimeUnit.DAYS.toMillis(1);
    }
}
