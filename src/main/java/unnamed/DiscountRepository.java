package unnamed;

/**
 * The discounts on offer.
 */
public interface DiscountRepository extends Component {
}
