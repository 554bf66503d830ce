package unnamed;

/**
 * What the secondary components are built on; the DataComponent serves it.
 */
public interface SecondaryDependencies extends Component {
}
