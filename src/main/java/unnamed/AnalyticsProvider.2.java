package unnamed;

/**
 * Lazily resolves the AppComponent itself from the service locator, with no further lookup on it.
 */
public final class AnalyticsProvider extends Lambda<AppComponent> implements Function0<AppComponent> {

    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public final AppComponent invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<AppComponent> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(AppComponent.class);
        return (AppComponent) serviceLocator.get(kClassOrCreateKotlinClass);
    }

}
