package unnamed;

/**
 * Thrown when nothing registered with the service locator serves the type asked for.
 */
public class ComponentNotFoundException extends RuntimeException {
    /**
     * Unchecked, so callers of the locator need no throws clause.
     */
    public ComponentNotFoundException(String message) {
        super(message);
    }
}
