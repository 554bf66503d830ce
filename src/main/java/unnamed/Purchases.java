package unnamed;

/**
 * The purchases component, registered with the service locator.
 */
public interface Purchases extends Component {
}
