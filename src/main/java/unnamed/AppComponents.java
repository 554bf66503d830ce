/*
 * Builds the app's dependency registry at startup and hands it to ServiceLocator. initialize
 * registers AppConfig first and immediately builds one DataComponent from it. That single instance
 * is exposed under DataComponent and under the three dependency interfaces. The remaining entries
 * are suppliers that build their component from the registry, from AppGraph or from the
 * Application when invoked. The discount repository opens its own Room database named app_db.
 */
package unnamed;

import android.app.Application;

import androidx.room.Room;

import com.velbetra.framework.database.AppDb;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppComponents {

    public static final AppComponents instance = new AppComponents();

    public final void initialize(Application application) {
        // Throws for a null application before any registry is created.
        Intrinsics.checkNotNullParameter(application, "app");
        ComponentRegistry registry = new ComponentRegistry();
        // AppConfig has to be registered here, before the next line reads it back to build the
        // DataComponent.
        registry.register(Reflection.getOrCreateKotlinClass(AppConfig.class), new ConfigProvider(application));
        final DataComponent dataComponent = DataComponentBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)));
        // The lambda returns the one DataComponent built above, so every lookup shares it.
        registry.register(Reflection.getOrCreateKotlinClass(DataComponent.class), () -> dataComponent);
        // The onboarding preferences are created once from the DataComponent's preference store
        // and wrapped in a lambda-implemented OnboardingComponent.
        final OnboardingPreferences onboardingPreferences = new OnboardingPreferences(dataComponent.getPreferenceStore());
        final OnboardingComponent onboardingComponent = () -> onboardingPreferences;
        registry.register(Reflection.getOrCreateKotlinClass(OnboardingComponent.class), () -> onboardingComponent);
        // All three return the same DataComponent instance, typed as each dependency interface.
        registry.register(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class), new ExistingPrimaryProvider(dataComponent));
        registry.register(Reflection.getOrCreateKotlinClass(SecondaryDependencies.class), new ExistingSecondaryProvider(dataComponent));
        registry.register(Reflection.getOrCreateKotlinClass(TertiaryDependencies.class), new ExistingTertiaryProvider(dataComponent));
        // Each of these providers holds the registry and resolves its own inputs only when it is
        // invoked.
        registry.registerProvider(Reflection.getOrCreateKotlinClass(AppSettings.class), new SettingsProvider(registry));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Purchases.class), new PurchaseProvider(registry));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Notifications.class), new NotificationProvider(registry));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(ProviderHolder.class), new DatabaseProvider(registry));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(AppComponent.class), new NetworkProvider(registry, dataComponent));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Analytics.class), new AnalyticsProvider(registry, dataComponent));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(DrinkSource.class), new StorageProvider(registry));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Repository.class), new RepositoryProvider(registry, dataComponent));
        registry.registerProvider(Reflection.getOrCreateKotlinClass(AchievementRepository.class), new SyncProvider(registry, dataComponent));
        // Delegates to AppGraph on every invoke rather than building a consent manager here.
        registry.registerProvider(Reflection.getOrCreateKotlinClass(ConsentManager.class), () -> AppGraph.INSTANCE.getConsentManager());

        // Constructor references: each invoke of these suppliers calls the no-argument constructor
        // and yields a new object.
        registry.registerProvider(Reflection.getOrCreateKotlinClass(FragmentProvider.class), FragmentProvider::new);
        registry.registerProvider(Reflection.getOrCreateKotlinClass(NotificationFragments.class), NotificationFragments::new);
        registry.registerProvider(Reflection.getOrCreateKotlinClass(TimerHelper.class), TimerHelper::new);
        registry.registerProvider(Reflection.getOrCreateKotlinClass(AnalyticsComponent.class), AnalyticsComponent::new);
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Features.class), Features::new);
        registry.registerProvider(Reflection.getOrCreateKotlinClass(SurveyModule.class), SurveyModule::new);
        // Captures the Application, so each invoke builds a new GoogleFitComponent for it.
        registry.register(Reflection.getOrCreateKotlinClass(GoogleFitComponent.class), () -> new GoogleFitComponent(application));
        // The discounts live in the Room database AppDb; the achievements store adds to them.
        registry.registerProvider(Reflection.getOrCreateKotlinClass(DiscountRepository.class), () -> new DiscountRepositoryImpl(
                new DispatchersProvider() {
                }, Room.databaseBuilder(application, AppDb.class, "app_db").build()));

        // Handed over last, so the registry reaches ServiceLocator only after every entry above is
        // registered.
        ServiceLocator.instance.setRegistry(registry);
    }
}
