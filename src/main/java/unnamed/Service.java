package unnamed;

/**
 * Where the drinks of a DrinkSource come from.
 */
public interface Service extends Component {
}
