package unnamed

import kotlin.reflect.KClass

/**
 * Hands out the app's components from the registry that AppComponents fills at start. Callers
 * reach it under several names (INSTANCE, instance, services, container, current, Companion) and
 * look a component up by its Class or KClass.
 */
object ServiceLocator {
    /**
     * Every alias is this same object, so all names reach one registry.
     */
    @JvmField val instance = this
    @JvmField val services = this
    @JvmField val container = this
    @JvmField val current = this
    @JvmField val Companion = this

    /**
     * Must be set before the first lookup; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registry: ComponentRegistry

    fun <T : Component> get(key: Class<out T>): T = registry[key]

    fun <T : Component> get(key: KClass<out T>): T = registry.resolve(key)

    fun <T : Component> resolve(key: KClass<out T>): T = registry.resolve(key)

    fun <T : Component> locator(key: KClass<out T>): T = registry.resolve(key)
}
