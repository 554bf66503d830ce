package unnamed;

/**
 * The main-screen cards' own states, looked up by the cards when they show: the special offer
 * (the "drink more" card) and the lost-notification warning.
 */
public final class Features implements Component {
    /**
     * Read from AppGraph when Features is built, so AppGraph must be ready first. A later
     * replacement there is not seen.
     */
    private final NotificationState specialOffer = AppGraph.INSTANCE.getNotificationState();
    private final LostNotification lostNotification = new LostNotification();

    public NotificationState getSpecialOffer() {
        return specialOffer;
    }

    public LostNotification getLostNotification() {
        return lostNotification;
    }

    /** The warning that reminders may be lost; starting it marks the user as having lost ones. */
    public static final class LostNotification {
        public void start() {
            // ProviderHolder is looked up on every start, so it must be registered in
            // ServiceLocator by then.
            ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logLostNotification();
        }
    }
}
