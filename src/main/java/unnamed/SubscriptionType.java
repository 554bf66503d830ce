package unnamed;

/**
 * What a store product is, read from its product id (BillingSkuDetails.getSubscriptionType): a
 * subscription of one, three or twelve months, the one-time full purchase, or unknown.
 */
public enum SubscriptionType {
    SUB_ONE_MONTH,
    /**
     * The three-month subscription.
     */
    SUB_TREE_MONTH,
    SUB_ONE_YEAR,
    IN_APP,
    UNKNOWN
}
