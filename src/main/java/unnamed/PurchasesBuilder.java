package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.velbetra.drinkwater.R;

/**
 * Builds the component whose purchases() gives the app's Purchases, from the app's config and the
 * primary dependencies; AppComponents registers it lazily. The purchases come from the billing
 * client: the user is premium while it holds a purchase.
 */
public final class PurchasesBuilder {
    public static PurchasesBuilder builder() {
        return new PurchasesBuilder();
    }

    public Built build(AppConfig config, PrimaryDependencies dependencies) {
        // The config and dependencies are not read; every build wraps the instance from
        // BillingClient.getInstance().
        return new Built(new StorePurchases(BillingClient.getInstance()));
    }

    public static final class Built {
        public final Purchases purchases;

        public Built(Purchases purchases) {
            this.purchases = purchases;
        }

        public Purchases purchases() {
            return purchases;
        }
    }

    /** Purchases read from and made through the billing client. */
    static final class StorePurchases implements Purchases, PurchaseState, SkuCatalog, PurchaseManager {
        private final BillingClient billing;

        StorePurchases(BillingClient billing) {
            this.billing = billing;
        }

        @Override
        public PurchaseState getPurchaseState() {
            return this;
        }

        @Override
        public boolean isPremium() {
            // Queried on every call, never cached: premium follows what the client lists at this
            // moment, and any purchase counts.
            return !billing.queryPurchases().isEmpty();
        }

        @Override
        public SkuCatalog getSkuCatalog() {
            return this;
        }

        @Override
        public PurchaseManager getBilling() {
            return this;
        }

        /** The billing client lists no prices, so a product is known by its id alone. */
        @Override
        public BillingSkuDetails getSkuDetails(String sku) {
            // Every id gets the same details, apart from the id itself.
            return new BillingSkuDetails(sku, "", 0L, "");
        }

        @Override
        public void launchInAppPurchase(Activity activity, String sku, PurchaseCallback callback) {
            launch(activity, sku, callback);
        }

        @Override
        public void launchSubscription(Activity activity, String sku, PurchaseCallback callback) {
            // Subscriptions and one-time products go through the same flow.
            launch(activity, sku, callback);
        }

        private void launch(Activity activity, String sku, PurchaseCallback callback) {
            int code = billing.launchBillingFlow(activity, sku);
            // Success needs both an OK response and the product now being listed among the
            // purchases. An OK flow whose purchase is not listed yet still reports billing as
            // unavailable.
            if (code == BillingClient.BillingResponseCode.OK && billing.queryPurchases().contains(sku)) {
                callback.onResult(new SubscriptionInfo(sku));
            } else {
                callback.onMessage(activity.getString(R.string.billing_unavailable));
            }
        }
    }
}
