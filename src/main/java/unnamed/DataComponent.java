package unnamed;

/**
 * Component that exposes the app's data-layer objects from one place.
 */
public interface DataComponent extends PrimaryDependencies, SecondaryDependencies, TertiaryDependencies, StoreProvider {
    PurchaseManager getPurchaseManager();

    NotificationHelper getNotificationHelper();

    AnalyticsTracker getAnalyticsTracker();

    PreferenceStore getPreferenceStore();

    DataStore getHistoryRepository();

    DrinkDatabase getDrinkRepository();

    ProgressTracker getProgressTracker();

    StatisticsRepository getStatisticsRepository();

    AchievementManager getAchievementManager();

    ReminderManager getReminderManager();

    /** The file name of the main intake log. */
    String getStoreConfig();

    DataStore.Options getStoreOptions();

    DayStats getDayStats();

    GeneralSettings getSettings();

    /** Whether the user has rated the app, which unlocks the Star mascot. */
    RatingStore getRatingStore();
}
