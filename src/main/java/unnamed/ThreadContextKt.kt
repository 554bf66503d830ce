/*
 * Installs a coroutine context's ThreadContextElement values on the current thread and later
 * undoes them. updateThreadContext returns a token: NO_THREAD_ELEMENTS, one element's old value,
 * or a ThreadState holding each element's old value. restoreThreadContext must then receive that
 * token with the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // When the caller passes no count, the context is scanned here.
    val oldState = oldState ?: countThreadElements(context)
    when {
        oldState == 0 -> return NO_THREAD_ELEMENTS
        oldState is Int -> return context.fold(ThreadState(context, oldState), updateThreadFold)
        else -> return (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

// Counts thread context elements; a single element is returned itself instead of a count
@JvmField
val countThreadFold: Function2<Any?, CoroutineContext.Element, Any?> = { state, element ->
    if (element is ThreadContextElement<*>) {
        val count = state as? Int ?: 1
        // The first element turns 0 into that element itself, the second turns that element into 1
        // + 1 = 2, and each later element adds one.
        if (count != 0) count + 1 else element
    } else state
}

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countThreadFold)!!
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // No changes -- no op
    if (oldState === NO_THREAD_ELEMENTS) return
    // A ThreadState means several elements were updated. Otherwise the single element is found
    // again and restores oldState.
    if (oldState is ThreadState) {
        oldState.restore(context)
    } else {
        (context.fold(null, findOneThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

@JvmField
val updateThreadFold = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.append(element, oldValue)
    }
    return state
}

@JvmField
val findOneThreadElement: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    fun(element: ThreadContextElement<*>?, _element: CoroutineContext.Element): ThreadContextElement<*>? {
        return element ?: (_element as? ThreadContextElement<*>)
    }
