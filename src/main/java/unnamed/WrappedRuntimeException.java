/*
 * RuntimeException subtype whose only constructor takes a message and a cause, so a lower-level
 * error can be rethrown unchecked with context.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
