/*
 * Holds the Tag marker interface, a generic type with no members.
 */
package unnamed;

public final class Markers {

    public interface Tag<T> {
    }
}
