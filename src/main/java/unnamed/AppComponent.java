package unnamed;

/**
 * Component reached through ServiceLocator for timers, achievements and ad state.
 */
public interface AppComponent extends Component {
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
}
