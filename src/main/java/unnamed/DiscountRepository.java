package unnamed;

/**
 * The discounts on offer.
 */
public interface DiscountRepository extends Component {

    /** Stores a new discount; the active one is picked again from the stored ones. */
    void addDiscount(Discount discount);

    /** The discount that runs now, or null. */
    Discount activeDiscount();
}
