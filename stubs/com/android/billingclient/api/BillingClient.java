package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not served
 * here). There is no store: it answers unpaid. The purchases list is empty and a purchase flow
 * ends at once with BILLING_UNAVAILABLE; only a test's own call to setPurchasedForTest puts a
 * product into the list, or to setPurchaseFlowSucceedsForTest lets the next flows buy.
 */
public final class BillingClient {
    /** The SDK's response codes that the app sees. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    private static final BillingClient instance = new BillingClient();

    private final Set<String> purchased = new LinkedHashSet<>();
    private boolean flowSucceeds;

    private BillingClient() {
    }

    /**
     * One shared client for the whole process, unlike the library, where each client comes from
     * newBuilder.
     */
    public static BillingClient getInstance() {
        return instance;
    }

    /** The product ids the user owns. */
    public synchronized List<String> queryPurchases() {
        return new ArrayList<>(purchased);
    }

    /** No store to buy from: nothing is bought, unless a test has said the flow succeeds. */
    public synchronized int launchBillingFlow(Activity activity, String productId) {
        if (!flowSucceeds) {
            return BillingResponseCode.BILLING_UNAVAILABLE;
        }
        purchased.add(productId);
        return BillingResponseCode.OK;
    }

    /** For tests only: marks a product as bought, or not. */
    public static void setPurchasedForTest(String productId, boolean isPurchased) {
        synchronized (instance) {
            if (isPurchased) {
                instance.purchased.add(productId);
            } else {
                instance.purchased.remove(productId);
            }
        }
    }

    /** For tests only: whether a purchase flow buys the product (true) or ends unavailable. */
    public static void setPurchaseFlowSucceedsForTest(boolean succeeds) {
        synchronized (instance) {
            instance.flowSucceeds = succeeds;
        }
    }
}
