package unnamed;

/**
 * The notifications component, registered with the service locator.
 */
public interface Notifications extends Component {
}
