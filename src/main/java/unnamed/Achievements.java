package unnamed;

/**
 * The achievements the user has reached: the count of days with the goal reached, the level it
 * reaches, a fresh unlock not yet seen, and the once-a-day gift notices.
 */
public interface Achievements {
    /** Recounts the days with the goal reached, at most once a day. */
    void initAsync(int currentDay);

    /** Whether a level was reached within the last day and not yet seen on the map. */
    boolean hasRecentUnlock();

    /** The user's current count of days and the level it reaches. */
    Achievement getCurrentDayInfo();

    /** The achievement that the given count of days reaches. */
    Achievement buildDayInfo(int day);

    void cancelDayWithGoal(int date);

    void newDayWithGoal(int date);

    /**
     * The first, 30 and 70 gifts each have a set call and a was call; a was call asks about the
     * day its set call marked.
     */
    void setFirstGiftShownInDay(int day);

    boolean wasGift70ShownInDay(int day);

    void setGift30ShownInDay(int day);

    void setGift70ShownInDay(int day);

    boolean wasGift30ShownInDay(int day);

    boolean wasFirstGiftShownInDay(int day);

    /** Marks the last unlock as seen. */
    void clearUnlock();
}
