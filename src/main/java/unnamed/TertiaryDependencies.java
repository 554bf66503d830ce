package unnamed;

/**
 * What the tertiary components are built on; the DataComponent serves it.
 */
public interface TertiaryDependencies extends Component {
}
