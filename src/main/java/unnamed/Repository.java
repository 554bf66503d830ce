package unnamed;

/**
 * The repository component, registered with the service locator.
 */
public interface Repository extends Component {
}
