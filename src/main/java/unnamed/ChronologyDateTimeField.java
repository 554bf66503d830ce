/*
 * Makes the year a date field on top of a YearChronology. Reading the year of an instant goes
 * through chronology.getYear, and year starts come from getYearMillis. Writing a year calls
 * chronology.setYear, after FieldChecks checks the value against the chronology's minimum and
 * maximum years. add and addLong shift the year number and then go through set, so they meet the
 * same bounds; setExtended allows one year beyond each.
 */
package unnamed;

public class ChronologyDateTimeField extends ImpreciseField
{
    public final YearChronology chronology;

    public ChronologyDateTimeField(YearChronology chronology)
    {
        super(DateFieldTypes.year(), chronology.getAverageMillisPerYear());
        this.chronology = chronology;
    }

    @Override
    public DurationField getRangeDurationField()
    {
        return null;
    }

    @Override
    public boolean isLeapYear(long instant)
    {
        // Leap status is asked of the chronology by the year number that getDayIndex returns, not
        // by the instant.
        return chronology.isLeapYear(getDayIndex(instant));
    }

    @Override
    public long remainder(long instant)
    {
        // The milliseconds elapsed since the start of the instant's year, which getYearStart finds
        // through the same year lookup.
        return instant - getYearStart(instant);
    }

    @Override
    public int getMaximumValue()
    {
        return chronology.getMaxYear();
    }

    @Override
    public int getMinimumValue()
    {
        return chronology.getMinYear();
    }

    @Override
    public int getDayIndex(long instant)
    {
        return chronology.getYear(instant);
    }

    @Override
    public long getYearStart(long instant)
    {
        return chronology.getYearMillis(getDayIndex(instant));
    }

    @Override
    public long add(long instant, int days)
    {
        // A zero shift returns the instant as is, so it never reaches the bounds check in set.
        if (days == 0)
        {
            return instant;
        }

        int dayIndex = getDayIndex(instant);
        int newDayIndex = FieldChecks.safeAdd(dayIndex, days);
        return set(instant, newDayIndex);
    }

    @Override
    public long addLong(long instant, long value)
    {
        // The long amount is narrowed by FieldChecks.safeToInt before taking the int path.
        return add(instant, FieldChecks.safeToInt(value));
    }

    @Override
    public long roundCeiling(long instant)
    {
        int dayIndex = getDayIndex(instant);
        long yearStart = chronology.getYearMillis(dayIndex);
        // An instant exactly at its year start stays put; any other instant moves to the start of
        // the next year, so one millisecond after year Y begins rounds to the start of Y+1.
        if (instant != yearStart)
        {
            instant = chronology.getYearMillis(dayIndex + 1);
        }
        return instant;
    }

    @Override
    public boolean isLenient()
    {
        return false;
    }

    @Override
    public long set(long instant, int value)
    {
        FieldChecks.verifyValueBounds(this, value, chronology.getMinYear(), chronology.getMaxYear());
        return chronology.setYear(instant, value);
    }

    @Override
    public DurationField getDurationField()
    {
        return chronology.days();
    }

    @Override
    public long setExtended(long instant, int value)
    {
        // Allows one value beyond each bound.
        FieldChecks.verifyValueBounds(this, value, chronology.getMinYear() - 1, chronology.getMaxYear() + 1);
        return chronology.setYear(instant, value);
    }
}
