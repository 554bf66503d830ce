package unnamed;

/**
 * The analytics component, registered with the service locator.
 */
public interface Analytics extends Component {

    /** The logger the cards' events go through. */
    AnalyticsLogger getProvider();
}
