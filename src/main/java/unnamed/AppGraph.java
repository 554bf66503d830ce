/*
 * Holds the app's shared objects as static fields of one singleton and hands them out through
 * getters. Most fields are built eagerly, in textual order, when the class first initializes,
 * which is why each store appears above anything constructed from it. The Lazy fields run their
 * provider once, on the first getValue, by resolving a component from ServiceLocator, and then
 * return the cached object on every later call. Several getters are aliases for the same object.
 * getDayInfo, getCalculatorFactory and the component-backed getters build or look up their result
 * on every call.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.velbetra.drinkwater._logic.App;

public final class AppGraph {
  /**
   * INSTANCE is assigned before the other statics, but the constructor touches no field, so
   * creating it early needs nothing else to exist yet.
   */
  public static final AppGraph INSTANCE = new AppGraph();
  /** The same object; some callers spell it this way. */
  public static final AppGraph instance = INSTANCE;
  /**
   * LazyKt.lazy with only an initializer gives a synchronized Lazy, so the provider runs at most
   * once even if several threads call getValue together.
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
   * Despite its name, this field holds the ConsentManager that getConsentManager returns.
   */
  public static final ConsentManager dateFormatter = new ConsentManager();
  public static final TimeSource timeSource = new TimeSource();
  public static final Lazy remindersLazy = LazyKt.lazy(RemindersProvider.INSTANCE);
  /**
   * The stores read App.getAppContext() at class initialization, so the context App returns at
   * first access to AppGraph is the one every named store here receives.
   */
  public static final PreferenceStore settingsStore = new PreferenceStore(App.getAppContext(), "settings");
  /**
   * userSettings wraps settingsStore, which is why settingsStore must be declared above it;
   * reversing the two would pass null during static initialization.
   */
  public static final UserSettingsStore userSettings = new UserSettingsStore(settingsStore);
  public static final PreferenceStore notificationStore = new PreferenceStore(App.getAppContext(), "notification");
  public static final PreferenceStore applicationStore = new PreferenceStore(App.getAppContext(), "application");
  /**
   * preferences combines the notification store with userSettings, and both must already be set by
   * this point in the textual order.
   */
  public static final AppPreferences preferences = new AppPreferences(notificationStore, userSettings);
  /** Also read from Kotlin as AppGraph.settings. */
  public static final GeneralSettings settings = new GeneralSettings(settingsStore, userSettings);
  /**
   * eventPrefs is backed by the shared application store, and getReminderState and getAdDonate
   * both return this same object.
   */
  public static final EventPrefs eventPrefs = new EventPrefs(applicationStore, new ProjectConfig(0));
  public static final AdsState adsState = new AdsState(new PreferenceStore(App.getAppContext(), "ads"));
  public static final RewardedAdState rewardedAdState = new RewardedAdState();
  /**
   * One AppSession over the application store is returned by getStore, getSession, getProfile and
   * getSessionPrefs.
   */
  public static final AppSession session = new AppSession(applicationStore);
  public static final PlantProgress plantProgress = new PlantProgress(userSettings);
  /**
   * The router gets its own store, named "achievements", and getOverlayRouter, getRewardPrefs and
   * getTimeTracker all return it.
   */
  public static final OverlayRouter overlayRouter = new OverlayRouter(new PreferenceStore(App.getAppContext(), "achievements"));
  public static final NotificationState notificationState = new NotificationState(notificationStore);
  public static final FeatureFlags featureFlags = new FeatureFlags(applicationStore);
  public static final LocationHelper locationHelper = new LocationHelper();
  public static final HelpPreferences networkState = new HelpPreferences();
  public static final UnitConverter unitConverter = new UnitConverter();

  private AppGraph() {
  }

  /**
   * The first call runs NotificationsProvider.invoke through the Lazy, and the cast relies on that
   * provider returning a Notifications.
   */
  public final Notifications getNotifications() {
    return (Notifications) notificationsLazy.getValue();
  }

  public final DataStore getWaterDatabase() {
    return (DataStore) waterDatabaseLazy.getValue();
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

  /**
   * This store comes lazily from the DataComponent, not from the named stores built above, so it
   * is a separate object from settingsStore and the others.
   */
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

  public final UserSettingsStore getUserSettings() {
    return userSettings;
  }

  public final LocationHelper getLocationHelper() {
    return locationHelper;
  }

  public final AppPreferences getPreferences() {
    return preferences;
  }

  public final AppPreferences preferences() {
    return preferences;
  }

  public final GeneralSettings getSettings() {
    return settings;
  }

  public final GeneralSettings settings() {
    return settings;
  }

  public final GeneralSettings getUnitSettings() {
    return settings;
  }

  public final EventPrefs getReminderState() {
    return eventPrefs;
  }

  public final EventPrefs getAdDonate() {
    return eventPrefs;
  }

  /**
   * A new DayInfo is built on every call, and App.getMainStore() is read at call time rather than
   * at class initialization.
   */
  public final DayInfo getDayInfo() {
    return new DayInfo(applicationStore, App.getMainStore());
  }

  public final AdsState getAds() {
    return adsState;
  }

  public final AdsState getCounters() {
    return adsState;
  }

  public final RewardedAdState getAdState() {
    return rewardedAdState;
  }

  public final AppSession getStore() {
    return session;
  }

  public final AppSession getSession() {
    return session;
  }

  public final AppSession getProfile() {
    return session;
  }

  public final AppSession getSessionPrefs() {
    return session;
  }

  public final PlantProgress getPlantProgress() {
    return plantProgress;
  }

  public final OverlayRouter getOverlayRouter() {
    return overlayRouter;
  }

  public final OverlayRouter getRewardPrefs() {
    return overlayRouter;
  }

  public final OverlayRouter getTimeTracker() {
    return overlayRouter;
  }

  public final NotificationState getNotificationState() {
    return notificationState;
  }

  public final AppPreferences getReminder() {
    return preferences;
  }

  public final FeatureFlags getFeatureFlags() {
    return featureFlags;
  }

  public final FeatureFlags getFeatureConfig() {
    return featureFlags;
  }

  /** Keeps a copy of each preset drink's capacity and hydration. */
  public final PreferenceStore getDrinkManager() {
    return getPreferenceStore();
  }

  /**
   * The component is looked up in ServiceLocator on each call, not cached, so getAchievements and
   * its aliases repeat that lookup every time.
   */
  public final AppComponent getAppComponent() {
    return ServiceLocator.INSTANCE.get(AppComponent.class);
  }

  public final Achievements getAchievements() {
    return getAppComponent().getAchievements();
  }

  public final Achievements getUserData() {
    return getAchievements();
  }

  public final Achievements achievements() {
    return getAchievements();
  }

  /**
   * The purchase state is fetched from the PurchaseRepository on each call.
   */
  public final PurchaseState getBilling() {
    return ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState();
  }

  /** The reminder-time calculation over the reminder preferences and the frequency. */
  public static final Calculator calculator = new Calculator(preferences, settings);

  /**
   * The Calculator is a static built after preferences and settings in textual order, so both were
   * non-null when it was constructed.
   */
  public final Calculator getCalculator() {
    return calculator;
  }

  /** Today's progress comes from the intake log, which App makes after the graph. */
  public final CalculatorFactory getCalculatorFactory() {
    // The factory is built per call so that it reads the main store App has at that moment, rather
    // than the one present when the graph initialized.
    return new CalculatorFactory(App.getMainStore(), settings);
  }

  /**
   * specialOffer is initialized last, with its own "spec_offer" store, when the class first
   * initializes.
   */
  public static final SpecialOffer specialOffer = new SpecialOffer(new PreferenceStore(App.getAppContext(), "spec_offer"));

  public final SpecialOffer getSpecialOffer() {
    return specialOffer;
  }
}
