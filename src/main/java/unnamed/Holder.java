/*
 * Holds one process-wide SharedInstance in a mutable static field, which is null until assigned.
 */
package unnamed;

public final class Holder {
    public static SharedInstance instance;
}
