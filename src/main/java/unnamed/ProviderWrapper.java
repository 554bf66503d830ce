/*
 * Concrete ProviderBase built from a ProviderConfig, adding nothing beyond the base constructor.
 */
package unnamed;

public final class ProviderWrapper extends ProviderBase {
    public ProviderWrapper(ProviderConfig providerConfig) {
        super(providerConfig);
    }
}
