/*
 * Maps component classes to either factory functions or Lazy values. Lookups by KClass go through
 * resolve to the Class-based get, which invokes or reads the stored entry.
 */
package unnamed

import kotlin.reflect.KClass

open class ComponentRegistry {
    val factories = mutableMapOf<Class<*>, Any>()

    operator fun <T : Component> get(key: Class<out T>): T {
        // Tries the exact class first, then the first registered class that is a subtype of key,
        // in insertion order of the map.
        val holder = factories[key] ?: factories.entries.firstOrNull { (k, value) -> key.isAssignableFrom(k) }?.value

        return when (holder) {
            is Lazy<*> -> holder.value as T
            is Function0<*> -> holder.invoke() as T
            else -> throw ComponentNotFoundException("Компонент [$key] не найден")
        }
    }

    operator fun <T : Component> get(key: KClass<out T>): T = resolve(key)

    fun <T : Component> resolve(key: KClass<out T>): T {
        return get(key.java)
    }

    fun <T : Component> register(key: KClass<T>, value: () -> T) {
        factories[key.java] = value
    }

    fun <T : Component> registerLazy(key: KClass<T>, value: Lazy<T>) {
        factories[key.java] = value
    }

    fun <T : Component> registerProvider(key: KClass<T>, value: () -> T) {
        // Wrapping the factory in lazy means it runs once, on the first lookup, and later lookups
        // return that same instance.
        registerLazy(key, lazy(value))
    }
}
