/*
 * Continuation base that, on first request, wraps itself with the context's interceptor and caches
 * the result. releaseIntercepted hands that wrapper back to the interceptor and leaves a released
 * marker in the cache.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptedContinuation extends ContinuationBase {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation);
        this._context = context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> result = this.intercepted;
        if (result == null) {
            CoroutineContext context = getContext();
            ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
            // With no interceptor, or one that returns null, the continuation stands for itself.
            if (interceptor == null || (result = interceptor.interceptContinuation(this)) == null) {
                result = this;
            }
            this.intercepted = result;
        }
        return result;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> current = this.intercepted;
        // Nothing is released when no wrapper was made or when the cache holds this object itself.
        if (current != null && current != this) {
            CoroutineContext context = getContext();
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(current);
        }
        // The marker stays afterwards, so a later intercepted() returns it instead of intercepting
        // again.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }

    public InterceptedContinuation(Continuation<Object> continuation) {
        // A null continuation yields a null context, and getContext then fails its null check.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext target = this._context;
        Intrinsics.checkNotNull(target);
        return target;
    }
}
