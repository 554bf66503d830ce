package unnamed;

/**
 * The user's special offer (the "spec_offer" file): until when it runs, and whether its reminder
 * notification was shown. An offer whose time is over is dropped by update().
 */
public final class SpecialOffer {
    public final Dependency storage;

    public SpecialOffer(Dependency storage) {
        this.storage = storage;
    }

    /** Drops the offer once its end time has passed. */
    public void update() {
        long end = storage.getLong("offer_end_time", 0L);
        // 0 means no offer, so the check runs only for a set end time.
        if (end != 0L && System.currentTimeMillis() >= end) {
            // Both keys are reset, so a later offer starts with its notification not yet shown.
            storage.putLong("offer_end_time", 0L);
            storage.putBoolean("offer_notified", false);
        }
    }

    /** True while an offer runs whose notification has not been shown yet. */
    public boolean shouldShowNotification() {
        // With no offer the end time is 0, which the current time always exceeds.
        return System.currentTimeMillis() < storage.getLong("offer_end_time", 0L)
                && !storage.getBoolean("offer_notified", false);
    }

    public void onNotificationShown() {
        storage.putBoolean("offer_notified", true);
    }

    /** True while the user's offer runs (its end time has not come). */
    public boolean isRunning() {
        return System.currentTimeMillis() < storage.getLong("offer_end_time", 0L);
    }
}
