package unnamed;

import android.app.Application;

public final class AppComponents {

    public static final AppComponents instance = new AppComponents();

    /**
     * AppConfig is registered and fetched first because DataComponent is built from it. The three
     * dependency types below all resolve to that same DataComponent. The other providers receive
     * the registry so they can look up their dependencies. The registry is handed to
     * ServiceLocator only after every entry is registered.
     */
    public final void initialize(Application application) {
        Intrinsics.e(application, "app");
        ComponentRegistry registry = new ComponentRegistry();
        registry.register(Reflection.b(AppConfig.class), new ConfigProvider(application));
        final DataComponent dataComponent = DataComponentBuilder.builder().build((AppConfig) registry.get(Reflection.b(AppConfig.class)));
        registry.register(Reflection.b(PrimaryDependencies.class), new ExistingPrimaryProvider(dataComponent));
        registry.register(Reflection.b(SecondaryDependencies.class), new ExistingSecondaryProvider(dataComponent));
        registry.register(Reflection.b(TertiaryDependencies.class), new ExistingTertiaryProvider(dataComponent));
        registry.registerProvider(Reflection.b(AppSettings.class), new SettingsProvider(registry));
        registry.registerProvider(Reflection.b(Purchases.class), new PurchaseProvider(registry));
        registry.registerProvider(Reflection.b(Notifications.class), new NotificationProvider(registry));
        registry.registerProvider(Reflection.b(ProviderHolder.class), new DatabaseProvider(registry));
        registry.registerProvider(Reflection.b(AppComponent.class), new NetworkProvider(registry, dataComponent));
        registry.registerProvider(Reflection.b(Analytics.class), new AnalyticsProvider(registry, dataComponent));
        registry.registerProvider(Reflection.b(DrinkSource.class), new StorageProvider(registry));
        registry.registerProvider(Reflection.b(Repository.class), new RepositoryProvider(registry, dataComponent));
        registry.registerProvider(Reflection.b(AchievementRepository.class), new SyncProvider(registry, dataComponent));

        ServiceLocator.instance.setRegistry(registry);
    }
}
