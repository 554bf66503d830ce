/*
 * Creates the data layer from an AppConfig. Data's constructor opens the preference files and
 * builds the settings, drink and progress stores once. Its getters either return those objects or
 * make a new one on each call. Some getters pass work to other holders: purchases go through the
 * service locator's Purchases entry, and the history store and general settings come from App and
 * AppGraph.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.velbetra.drinkwater._logic.App;

/**
 * Builds the DataComponent, the app's data layer: the preference files, the user's settings,
 * the drinks and the intake logs.
 */
public final class DataComponentBuilder {
    public static DataComponentBuilder builder() {
        return new DataComponentBuilder();
    }

    /**
     * Each call builds a new Data, with new stores. Because each build sets the DrinkDatabase
     * instance, the latest build replaces the previous one there.
     */
    public DataComponent build(AppConfig config) {
        return new Data(config);
    }

    public static final class Data implements DataComponent {
        public final Application app;
        public final PreferenceStore preferences;
        public final UserSettingsStore settings;
        public final DrinkDatabase drinks;
        public final UserProgress progress;

        public Data(AppConfig config) {
            app = config.getApplication();
            // Three preference files are used. The application file is shared by the drinks and
            // progress stores, settings holds the user's profile, and mascot is opened anew on
            // each getRatingStore call.
            preferences = new PreferenceStore(app, "application");
            settings = new UserSettingsStore(new PreferenceStore(app, "settings"));
            drinks = new DrinkDatabase(app, config.getProjectConfig(), preferences);
            // DrinkDatabase.getInstance() hands out this same store.
            DrinkDatabase.setInstance(drinks);
            // Progress reads both the event preferences built on the application file and that
            // file directly.
            progress = new UserProgress(new EventPrefs(preferences, config.getProjectConfig()), preferences);
        }

        @Override
        public PurchaseManager getPurchaseManager() {
            // Returns a new wrapper on each call. The Purchases component is looked up at each
            // purchase, not when the wrapper is made.
            return new PurchaseManager() {
                // The registered Purchases component buys through the billing client.
                @Override
                public void launchInAppPurchase(Activity activity, String sku, PurchaseCallback callback) {
                    ((PurchaseManager) ServiceLocator.INSTANCE.get(Purchases.class)).launchInAppPurchase(activity, sku, callback);
                }

                @Override
                public void launchSubscription(Activity activity, String sku, PurchaseCallback callback) {
                    ((PurchaseManager) ServiceLocator.INSTANCE.get(Purchases.class)).launchSubscription(activity, sku, callback);
                }
            };
        }

        @Override
        public NotificationHelper getNotificationHelper() {
            // A fresh helper on each call; Data keeps no reference to it.
            return new NotificationHelper();
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker();
        }

        @Override
        public PreferenceStore getPreferenceStore() {
            return preferences;
        }

        @Override
        public DataStore getHistoryRepository() {
            // This is not a store built from getStoreOptions: the history comes from the store App
            // holds.
            return App.getMainStore();
        }

        @Override
        public DrinkDatabase getDrinkRepository() {
            return drinks;
        }

        @Override
        public ProgressTracker getProgressTracker() {
            return progress;
        }

        @Override
        public StatisticsRepository getStatisticsRepository() {
            // An anonymous class with no body compiles only because the interface declares no
            // abstract methods. Each call returns a new object that does only what the interface
            // itself provides. The same holds for the two getters below.
            return new StatisticsRepository() {
            };
        }

        @Override
        public AchievementManager getAchievementManager() {
            return new AchievementManager() {
            };
        }

        @Override
        public ReminderManager getReminderManager() {
            return new ReminderManager() {
            };
        }

        @Override
        public String getStoreConfig() {
            return "water_log";
        }

        @Override
        public DataStore.Options getStoreOptions() {
            // The settings store is passed as the goal source, along with this Data's drinks. A
            // store built from these options reads goals and drinks from the same objects Data
            // holds.
            return new DataStore.Options(settings, drinks);
        }

        @Override
        public DayStats getDayStats() {
            // The settings store also serves as the DayStats reader of profile and goal.
            return settings;
        }

        @Override
        public GeneralSettings getSettings() {
            return AppGraph.INSTANCE.getSettings();
        }

        @Override
        public DataStore createSecondaryStore() {
            // A second log in its own database file, sharing this Data's settings and drinks. A
            // new helper is made on each call.
            return DataStore.create(app, "water_log_secondary", getStoreOptions());
        }

        @Override
        public RatingStore getRatingStore() {
            return new RatingStore(new PreferenceStore(app, "mascot"));
        }
    }
}
