/*
 * Abstract base for Component implementations; its constructor accepts a ServiceRepository but
 * stores nothing.
 */
package unnamed;

public abstract class BaseComponent implements Component {

	public BaseComponent(ServiceRepository serviceRepo) {

	}

}
