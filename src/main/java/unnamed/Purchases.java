package unnamed;

/**
 * The purchases component, registered with the service locator: the purchase state (so it is the
 * PurchaseRepository that callers look up), the store's products and the purchase flows.
 */
public interface Purchases extends PurchaseRepository {
    SkuCatalog getSkuCatalog();

    /**
     * Returns the purchase flows (a PurchaseManager), not the BillingClient itself.
     */
    PurchaseManager getBilling();
}
