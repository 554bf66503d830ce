package unnamed;

/**
 * Where the purchase state is read.
 */
public interface PurchaseRepository extends Component {
    /**
     * StorePurchases returns itself here, so each read of the state asks the billing client anew.
     */
    PurchaseState getPurchaseState();
}
