package unnamed;

/**
 * The store's details of a product, by its id.
 */
public interface SkuCatalog {
    /**
     * Takes the product id as a string and returns that product's store details.
     */
    BillingSkuDetails getSkuDetails(String sku);
}
