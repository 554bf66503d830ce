/*
 * Holds a single StateSource, given at construction, in a final field.
 */
package unnamed;

public final class StateHolder {
    public final StateSource delegate;

    public StateHolder(StateSource delegate) {
        this.delegate = delegate;
    }
}
