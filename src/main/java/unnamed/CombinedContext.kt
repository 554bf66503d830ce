/*
 * Stores a coroutine context as a chain in which each node pairs one element with the rest of the
 * context on its left, and the chain ends in a plain element. Lookup and removal start at the
 * newest element and walk left. Equality compares size and membership, so two chains holding the
 * same elements in a different order are equal. fold visits the elements from the innermost left
 * outward.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
  private val left: CoroutineContext,
  private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

  private fun contains(element: CoroutineContext.Element): Boolean =
    get(element.key) == element

  /**
   * Checks that every element of the given chain is found in this one. The last left is cast to
   * Element because a chain can only end in a single element.
   */
  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return contains(next as CoroutineContext.Element)
      }
    }
  }

  private fun size(): Int {
    var cur = this
    // Starts at 2 because even the shortest chain holds its own element plus one on the left.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is CombinedContext &&
        other.size() == size() && other.containsAll(this)
  }

  /**
   * Addition does not depend on order, so it stays consistent with the order-free equals above.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    operation(left.fold(initial, operation), element)

  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    // When this node's element matches the key, dropping it leaves exactly the left side.
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      // Returning the same node when nothing was removed avoids building an identical chain.
      newLeft === left -> this
      // If the left side empties, the lone element stands alone without a wrapper node.
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  override fun toString(): String =
    "[" + fold("") { acc, element ->
      if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
