/*
 * A component that exposes a Service through getSource.
 */
package unnamed;

public interface DrinkSource extends Component {
    Service getSource();
}
