package unnamed;

/**
 * Component that exposes the app's data-layer objects from one place.
 */
public interface DataComponent extends Component {
    PurchaseManager getPurchaseManager();

    NotificationHelper getNotificationHelper();

    AnalyticsTracker getAnalyticsTracker();

    PreferenceStore getPreferenceStore();

    HistoryRepository getHistoryRepository();

    DrinkRepository getDrinkRepository();

    ProgressTracker getProgressTracker();

    StatisticsRepository getStatisticsRepository();

    AchievementManager getAchievementManager();

    ReminderManager getReminderManager();
}
