package unnamed;

/**
 * The analytics component, registered with the service locator.
 */
public interface Analytics extends Component {
}
