package unnamed;

/**
 * Component reached through ServiceLocator for timers, achievements and ad state.
 */
public interface AppComponent extends Component, OfferAnalytics {
    AppTimer getTimer();

    Achievements getAchievements();

    AdState getAdState();

    // The stores AppGraph reaches through this component.
    DayStats getDayStats();

    DataStore getWaterDatabase();

    Notifications getNotifications();

    ProgressTracker getProgressTracker();

    ProgressController getProgressController();

    Reminders getReminders();

    DayTracker getDayTracker();

    DiscountRepository getDiscountRepository();

    /** The analytics logger, for the screens that log through this component. */
    default AnalyticsLogger getTracker() {
        return ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider();
    }

    /** The running discount that the main screen's add button offers, or null. */
    default Discount getOffer() {
        return getDiscountRepository().activeDiscount();
    }

    /** The add button plays its animation while a running discount still shows its icon. */
    default boolean isAnimating() {
        Discount offer = getOffer();
        return offer != null && offer.isShowIcon;
    }

    /** The offer was opened: its icon is hidden and stored so. */
    default void consumeOffer() {
        Discount offer = getOffer();
        if (offer != null) {
            offer.isShowIcon = false;
            getDiscountRepository().addDiscount(offer);
        }
    }
}
