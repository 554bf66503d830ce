package unnamed;

/**
 * Lazily fetches the AnalyticsLogger through the ProviderHolder registered in the service locator,
 * resolved on each call.
 */
public final class TrackerProvider extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {

    public static final TrackerProvider INSTANCE = new TrackerProvider();

    
    public TrackerProvider() {
        super(0);
    }

    @Override
    public final AnalyticsLogger invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<ProviderHolder> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(ProviderHolder.class);
        return ((ProviderHolder) serviceLocator.get(kClassOrCreateKotlinClass)).getProvider();
    }

}
