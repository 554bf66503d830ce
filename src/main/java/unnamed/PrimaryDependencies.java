package unnamed;

/**
 * What the primary components are built on; the DataComponent serves it.
 */
public interface PrimaryDependencies extends Component {
}
