package com.velbetra.billing.util;

/**
 * Stand-in for the IabHelper sample's Inventory (com.velbetra.billing.util; neither in the tree nor
 * served): an empty inventory, since nothing is ever bought here.
 */
public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
