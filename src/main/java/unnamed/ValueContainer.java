/*
 * Subtype of ValueProvider that adds no members of its own.
 */
package unnamed;

public interface ValueContainer<V> extends ValueProvider<V> {
}
