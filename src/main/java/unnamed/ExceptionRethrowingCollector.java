/*
 * A flow collector that, as soon as any value is emitted, throws the stored failure unchanged,
 * even a checked exception, without wrapping it. failure must therefore be set before collection
 * starts.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class ExceptionRethrowingCollector implements FlowCollector<Object> {

    public Throwable failure;

    @Override
    public Object emit(Object value, @NotNull Continuation<? super Unit> continuation) {
        throw sneakyThrow(failure);
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
