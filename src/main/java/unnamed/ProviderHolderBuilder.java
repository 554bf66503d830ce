package unnamed;

/**
 * Builds the ProviderHolder, which hands out the app's analytics logger; AppComponents registers
 * it lazily.
 */
public final class ProviderHolderBuilder {
    public static ProviderHolderBuilder builder() {
        return new ProviderHolderBuilder();
    }

    public ProviderHolder build(AppConfig config, PrimaryDependencies dependencies) {
        AnalyticsLogger logger = new AnalyticsLogger(config.getApplication(), config.getProjectConfig());
        // One logger per build; the holder returns that same instance every time.
        return () -> logger;
    }
}
