/*
 * Collector that also exposes a current value of type T.
 */
package unnamed;

public interface ValueProvider<T> extends Collector<T> {
    T getValue();
}
