package unnamed;

/**
 * How often reminders come: the interval between two reminders, from the chosen frequency.
 */
public final class OfferSchedule {
    /**
     * Fixed once built, so a new frequency needs a new OfferSchedule.
     */
    public final long interval;

    public OfferSchedule(long interval) {
        this.interval = interval;
    }
}
