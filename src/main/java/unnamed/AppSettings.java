package unnamed;

/**
 * The app's settings component, registered with the service locator.
 */
public interface AppSettings extends Component {
}
