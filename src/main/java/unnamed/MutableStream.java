/*
 * Joins TaskScope and Sendable for element type E, adding no members.
 */
package unnamed;

public interface MutableStream<E> extends TaskScope, Sendable<E> {

}
