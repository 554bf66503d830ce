/*
 * Contract for a collection that adds items, removes one at a time and copies its contents into a
 * supplied array.
 */
package unnamed;

public interface ObjectCollection<T> {
    void copyTo(T[] tArr, int i);

    T remove();

    boolean add(T item);
}
