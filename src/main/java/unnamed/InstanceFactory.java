/*
 * A factory that returns the same stored instance from every get(). of() rejects null through
 * Preconditions2.checkNotNull, while NULL_INSTANCE_FACTORY is built directly with null.
 */
package unnamed;

public final class InstanceFactory<T> implements Factory<T> {

    public static final InstanceFactory<Object> NULL_INSTANCE_FACTORY =
            new InstanceFactory<>(null);

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Preconditions2.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
