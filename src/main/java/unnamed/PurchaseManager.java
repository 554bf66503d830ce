/*
 * Starts a purchase flow for a product id, reporting the outcome to the callback.
 */
package unnamed;

import android.app.Activity;

/**
 * Buys and restores purchases.
 */
public interface PurchaseManager {
    void launchInAppPurchase(Activity activity, String sku, PurchaseCallback callback);

    void launchSubscription(Activity activity, String sku, PurchaseCallback callback);
}
