package unnamed

/**
 * The unchecked cast holds because the shared instance has no entries, so no key or value of any
 * type is ever read from it.
 */
public fun <K, V> emptyMap(): Map<K, V> = @Suppress("UNCHECKED_CAST") (EmptyMap as Map<K, V>)

/**
 * Sizes 0 and 1 give the shared empty map or a singleton map; larger maps are copied into a
 * LinkedHashMap that keeps entry order.
 */
public fun <K, V> Map<out K, V>.toMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> toMutableMap()
    }

/**
 * A key that appears more than once keeps the value of its last pair.
 */
public fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<Pair<K, V>>) {
    for ((k, v) in pairs)
        this.put(k, v)
}

/**
 * Returns a new map containing all key-value pairs from the given collection of pairs.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 *
 * The returned map preserves the entry iteration order of the original collection.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    // A Collection's size is known up front, so the small cases and the pre-sized map can be
    // chosen before iterating.
    if (this is Collection) {
        return when (size) {
            0 -> emptyMap()
            // A List is indexed directly so no iterator is created for the single pair.
            1 -> mapOf(if (this is List) this[0] else iterator().next())
            else -> toMap(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    // Size is unknown, so the pairs are collected first and then shrunk to the empty or singleton
    // form when there are fewer than two.
    return toMap(LinkedHashMap<K, V>()).toCompactMap()
}

public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
    destination.putAllPairs(this)
    return destination
}

/**
 * Returns the shared empty map or a single-entry map for maps with fewer than two entries,
 * otherwise this map itself.
 */
public fun <K, V> Map<K, V>.toCompactMap(): Map<K, V> =
    when (size) {
        // With two or more entries the same map is returned, not a copy.
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> this
    }

public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = LinkedHashMap(this)
