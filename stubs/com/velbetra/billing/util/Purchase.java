package com.velbetra.billing.util;

/**
 * Stand-in for the IabHelper sample's Purchase (com.velbetra.billing.util; neither in the tree nor
 * served), with the members the old app's Billing reads.
 */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
