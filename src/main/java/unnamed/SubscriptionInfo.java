package unnamed;

/**
 * A finished purchase: the product that was bought.
 */
public final class SubscriptionInfo {
    public final String sku;

    public SubscriptionInfo(String sku) {
        this.sku = sku;
    }
}
