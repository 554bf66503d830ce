package unnamed;

/**
 * What the user has bought.
 */
public interface PurchaseState {
    /**
     * For StorePurchases, true while the billing client lists any purchase at all, whatever its
     * product.
     */
    boolean isPremium();
}
