/*
 * Narrows Observable to a collect that takes an observer and a continuation.
 */
package unnamed;

public interface Collector<T> extends Observable<T> {
    @Override
    Object collect(Observer<? super T> observer, Continuation<?> continuation);

}
