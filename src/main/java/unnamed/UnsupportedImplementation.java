/*
 * Component stub that reports itself unavailable and whose static operation always throws.
 */
package unnamed;

public final class UnsupportedImplementation extends BaseComponent {
    public UnsupportedImplementation(ComponentOwner owner) {
        super(owner);
    }

    /**
     * Ignores both arguments and throws SecurityException, so it never returns a value.
     */
    public static final String unsupportedOperation(String first, String second) {
        throw new SecurityException("This implementation should not be used.");
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
