package unnamed;

/**
 * Buys and restores purchases.
 */
public interface PurchaseManager {
}
