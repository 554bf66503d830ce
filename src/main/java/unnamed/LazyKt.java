/*
 * Creates Kotlin Lazy values, choosing the implementation from the requested thread-safety mode.
 * The overload without a mode always uses the synchronized implementation.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyKt {
    public static final <T> Lazy<T> lazy(LazyThreadSafetyMode mode, final Function0<? extends T> initializer) {
        Lazy result;
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // SYNCHRONIZED locks while initializing. PUBLICATION lets initializers race but publishes
        // one value. NONE does no synchronization and suits single-thread use.
        switch (mode) {
            case SYNCHRONIZED:
                result = new SynchronizedLazyImpl(initializer, null, 2, null);
                break;
            case PUBLICATION:
                result = new SafePublicationLazyImpl(initializer);
                break;
            case NONE:
                result = new UnsafeLazyImpl(initializer);
                break;
            default:
                // Unreachable for the three enum constants; it only guards against any other
                // value.
                throw new AppRuntimeException();
        }
        return result;
    }

    public static final <T> Lazy<T> lazy(final Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }
}
