package unnamed;

/**
 * One count of days with the goal reached, the level it reaches, and the discount window that the
 * last level reached opened (start and end in milliseconds, 0 when none).
 */
public final class Achievement {
    /** How long the discount of a sale level lasts: 48 hours. */
    public static final long SALE_DURATION = 48L * 60 * 60 * 1000;

    public final int day;
    public final long saleStartTime;
    public final long saleEndTime;
    public final StreakLevel level;

    public Achievement(int day, long saleStartTime, long saleEndTime) {
        this.day = day;
        this.saleStartTime = saleStartTime;
        this.saleEndTime = saleEndTime;
        // The level is derived from the day count here, so day and level always agree.
        this.level = StreakLevel.Companion.fromInt(day);
    }

    public int getDayCount() {
        return day;
    }

    public StreakLevel getLevel() {
        return level;
    }

    /**
     * getType and getInfo return the same level as getLevel.
     */
    public StreakLevel getType() {
        return level;
    }

    public StreakLevel getInfo() {
        return level;
    }

    /** When the discount of the last level reached started; 0 when none did. */
    public long getTime() {
        return saleStartTime;
    }

    /**
     * isSale and hasDiscount both ask the level; the stored window times are not consulted.
     */
    public boolean isSale() {
        return level.hasSale();
    }

    public boolean hasDiscount() {
        return level.hasSale();
    }

    /**
     * Always the fixed 48 hours, whatever the window fields hold.
     */
    public long getSaleDuration() {
        return SALE_DURATION;
    }

    /** Whether reaching this level gives something: an assistant or a discount. */
    public boolean hasReward() {
        return level.hasAssistant() || level.hasSale();
    }
}
