/*
 * Attaches one throwable as suppressed to another through reflection, using Throwable methods
 * looked up once in a static holder; it also supplies a fallback random source. When no
 * addSuppressed method was found, the call does nothing. Any error from the call, including the
 * null checks, is rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        // The null checks sit inside the try block, so their exceptions also pass through
        // sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressionMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Reflection wraps errors thrown by the invoked method in InvocationTargetException,
            // and that wrapper is rethrown as is, not unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public RandomSource createStrategy() {
        return new FallbackRandom();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure leaves the cast to T unchecked at run time, so even a checked throwable
        // escapes unchanged.
        throw (T) thrown;
    }

    public static final class SuppressionMethods {
        public static final SuppressionMethods INSTANCE = new SuppressionMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        private SuppressionMethods() {
        }

        static {
            // Scans the public Throwable methods once, at class load, for addSuppressed taking a
            // single Throwable. If none matches, the loop ends with method null and addSuppressed
            // becomes a no-op.
            Method method;
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            Method method2 = null;
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(ArrayUtils2.single(parameterTypes), (Object) Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            // Matches getSuppressed by name alone and keeps the first such method.
            for (Method method3 : methods) {
                if (Intrinsics.areEqual(method3.getName(), "getSuppressed")) {
                    method2 = method3;
                    break;
                }
            }
            getSuppressedMethod = method2;
        }
    }
}
