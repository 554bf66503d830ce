/*
 * A comparable point in time that gives its chronology and its value in milliseconds.
 */
package unnamed;

public interface TimeInstant extends Comparable<TimeInstant> {
    TimeChronology getChronology();

    long getMillis();
}
