/*
 * Hands each collector to b wrapped in a SafeCollector bound to the collecting coroutine's
 * context, and releases that wrapper afterwards.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            b(safeCollector)
        } finally {
            // Runs in finally, so the wrapper is released even when b throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun b(collector: FlowCollector<T>)
}
