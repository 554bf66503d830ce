/*
 * An Invokable that also reports its arity through getArity.
 */
package unnamed;

public interface ArityInvokable<R> extends Invokable<R> {
    int getArity();
}
