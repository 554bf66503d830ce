package unnamed;

/**
 * Resolves the logger from the ServiceLocator each time it is invoked. The lazy delegate calls it
 * only once.
 */
public final class SettingsProvider extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public final AnalyticsLogger invoke() {
        return ((ProviderHolder) ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(ProviderHolder.class))).getProvider();
    }
}
