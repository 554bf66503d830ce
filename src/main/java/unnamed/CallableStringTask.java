/*
 * Adapts a Callable to a LoadTask whose loadString runs the callable on every call and casts its
 * result to String.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableStringTask extends LoadTask {
    public final Callable callable;

    public CallableStringTask(Callable callable, TaskOptions taskOptions) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String loadString() {
        try {
            // A result that is not a String causes a ClassCastException here, outside the catch.
            return (String) this.callable.call();
        } catch (Exception e) {
            // Checked exceptions from the callable are rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
