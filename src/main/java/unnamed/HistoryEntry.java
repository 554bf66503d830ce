package unnamed;

/**
 * One drink in the intake log: what was drunk, how much and when.
 */
public final class HistoryEntry {
    public final int id;
    public final int drinkId;
    public final Capacity capacity;
    public final long time;
    public final boolean unknownTime;

    /**
     * No checks are made: time is kept even when unknownTime is true.
     */
    public HistoryEntry(int id, int drinkId, Capacity capacity, long time, boolean unknownTime) {
        this.id = id;
        this.drinkId = drinkId;
        this.capacity = capacity;
        this.time = time;
        this.unknownTime = unknownTime;
    }

    public final int getId() {
        return id;
    }

    public final int getDrinkId() {
        return drinkId;
    }

    public final Capacity getCapacity() {
        return capacity;
    }

    public final long getTime() {
        return time;
    }

    /**
     * True for drinks added to a past day afterwards, whose time of day is not known.
     */
    public final boolean isUnknownTime() {
        return unknownTime;
    }
}
