package unnamed;

/**
 * Turns a volume into the whole number shown to the user.
 */
public final class CapacityMapper {
    /**
     * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static int toValue(float amount) {
        return Math.round(amount);
    }
}
