/*
 * IllegalStateException subtype whose only constructor takes a message, so callers can catch this
 * case separately.
 */
package unnamed;

public final class UninitializedStateException extends IllegalStateException {
    public UninitializedStateException(String message) {
        super(message);
    }
}
