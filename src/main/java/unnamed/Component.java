package unnamed;

/**
 * Marks what the service locator hands out. The registry finds a component by the type it was
 * registered under, or by any type that one implements.
 */
public interface Component {
}
