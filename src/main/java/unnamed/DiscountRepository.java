package unnamed;

/**
 * The discounts on offer.
 */
public interface DiscountRepository extends Component {

    /** Stores a new discount; the active one is picked again from the stored ones. */
    void addDiscount(Discount discount);

    /**
     * The started, unexpired discount of the highest kind, or null when there is none. A
     * repository that only records discounts keeps none active.
     */
    default Discount activeDiscount() {
        // Callers must handle null, since this default never yields a discount.
        return null;
    }
}
