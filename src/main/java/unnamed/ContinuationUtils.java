/*
 * Static helpers for continuation parameters: toContinuation null-checks the completion and casts
 * it to the caller's type, while the two frame methods only null-check their argument.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationUtils {
    public static final <T> Continuation<T> toContinuation(Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<T>) completion;
    }

    public static final void requireFrame(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void verifyFrame(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
