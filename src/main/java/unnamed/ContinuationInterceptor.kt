/*
 * Declares a context element that wraps continuations and is stored under its companion Key. get
 * and minusKey also accept keys of type h, resolving them through that key's a and b members.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

  public companion object Key :
    CoroutineContext.Key<ContinuationInterceptor>

  public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

  public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

  @Suppress("UNCHECKED_CAST")
  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    // For an h key, this element is returned as key.b(this) only when key.a accepts this element's
    // key; otherwise the result is null.
    if (key is h<*, *>) {
      @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR") // Let the compiler know that this is a safe cast
      return if (key.a(this.key)) key.b(this) as? E else null
    }
    return if (ContinuationInterceptor == key) this as E else null
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    if (key is h<*, *>) {
      // Removing through an h key also requires key.b to yield a value, so a key that accepts but
      // maps to null leaves the element in place.
      return if (key.a(this.key) && key.b(this) != null) EmptyCoroutineContext else this
    }
    return if (ContinuationInterceptor == key) EmptyCoroutineContext else this
  }
}
