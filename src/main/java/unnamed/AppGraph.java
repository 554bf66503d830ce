package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Single shared access point for app components. Lazy ones are resolved on first use; the rest are
 * built eagerly when this class is initialized.
 */
public final class AppGraph {
  public static final AppGraph INSTANCE = new AppGraph();
  /**
   * Each Lazy runs its provider only on the first getValue and keeps the result, so the component
   * lookup happens on first use, not at class load.
   */
  public static final Lazy notificationsLazy = LazyKt.lazy(NotificationsProvider.INSTANCE);
  public static final Lazy dayStatsLazy = LazyKt.lazy(DayStatsProvider.INSTANCE);
  public static final Lazy dayTrackerLazy = LazyKt.lazy(DayTrackerProvider.INSTANCE);
  public static final Lazy preferenceStoreLazy = LazyKt.lazy(PreferenceStoreProvider.INSTANCE);
  public static final Lazy progressControllerLazy = LazyKt.lazy(ProgressControllerProvider.INSTANCE);
  public static final Lazy discountRepositoryLazy = LazyKt.lazy(DiscountRepositoryProvider.INSTANCE);
  public static final Lazy progressTrackerLazy = LazyKt.lazy(ProgressTrackerProvider.INSTANCE);
  public static final Lazy waterDatabaseLazy = LazyKt.lazy(WaterDatabaseProvider.INSTANCE);
  /**
   * Built eagerly. getConsentManager returns this field and getHelpPreferences returns
   * networkState.
   */
  public static final ConsentManager dateFormatter = new ConsentManager();
  public static final TimeSource timeSource = new TimeSource();
  public static final Lazy remindersLazy = LazyKt.lazy(RemindersProvider.INSTANCE);
  public static final UserSettings userSettings = new UserSettings();
  public static final LocationHelper locationHelper = new LocationHelper();
  public static final HelpPreferences networkState = new HelpPreferences();
  public static final UnitConverter unitConverter = new UnitConverter();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private AppGraph() {
  }

  public final Notifications getNotifications() {
    // The cast throws ClassCastException if the provider yields another type.
    return (Notifications) notificationsLazy.getValue();
  }

  public final WaterDatabase getWaterDatabase() {
    return (WaterDatabase) waterDatabaseLazy.getValue();
  }

  public final DiscountRepository getDiscountRepository() {
    return (DiscountRepository) discountRepositoryLazy.getValue();
  }

  public final ProgressTracker getProgressTracker() {
    return (ProgressTracker) progressTrackerLazy.getValue();
  }

  public final ConsentManager getConsentManager() {
    return dateFormatter;
  }

  public final PreferenceStore getPreferenceStore() {
    return (PreferenceStore) preferenceStoreLazy.getValue();
  }

  public final TimeSource getTimeSource() {
    return timeSource;
  }

  public final DayStats getDayStats() {
    return (DayStats) dayStatsLazy.getValue();
  }

  public final ProgressController getProgressController() {
    return (ProgressController) progressControllerLazy.getValue();
  }

  public final DayTracker getDayTracker() {
    return (DayTracker) dayTrackerLazy.getValue();
  }

  public final HelpPreferences getHelpPreferences() {
    return networkState;
  }

  public final UserSettings getUserSettings() {
    return userSettings;
  }

  public final LocationHelper getLocationHelper() {
    return locationHelper;
  }
}
