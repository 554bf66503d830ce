/*
 * Each build returns an Analytics whose getProvider is holder::getProvider, so every call asks the
 * holder again rather than keeping one provider.
 */
package unnamed;

/**
 * Builds the Analytics component; AppComponents registers it lazily.
 */
public final class AnalyticsBuilder {
    public static AnalyticsBuilder builder() {
        return new AnalyticsBuilder();
    }

    public Analytics build(ProviderHolder holder, DataComponent data, DrinkSource source, AppComponent app,
                           DataComponent dependencies, ComponentConstants.AnalyticsConstants constants) {
        return holder::getProvider;
    }
}
