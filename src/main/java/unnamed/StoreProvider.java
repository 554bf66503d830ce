package unnamed;

/**
 * Opens the second intake log that App keeps beside the main one.
 */
public interface StoreProvider extends Component {
    /**
     * Returns the store of the second log, not the main one.
     */
    DataStore createSecondaryStore();
}
