/*
 * Immutable record of a finished continuation: its result, an optional cancel handler and
 * cancellation callback, an idempotent-resume token, and the cause if it was cancelled.
 * isCancelled reports cancellation from a non-null cause, and invokeCancelHandlers hands that
 * cause to the owning continuation for both callbacks. copy builds a changed record. The
 * mask-taking constructor and copy$default carry Kotlin default arguments, where each bit of the
 * int mask marks one parameter left at its default. equals, hashCode and toString cover all five
 * fields.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final CancelHandler cancelHandler;
    public final Throwable cancelCause;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;
    public final Object idempotentResume;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> function1, Object obj, Throwable th) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = (Function1<Throwable, Unit>) function1;
        this.idempotentResume = obj;
        this.cancelCause = th;
    }

    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function1 function1, Object obj2, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 nulls the handler, 4 the callback, 8 the resume token and 16 the cause; the result
        // has no default. For example, mask 6 keeps the given result, token and cause but sets
        // handler and callback to null.
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : function1, (i & 8) != 0 ? null : obj2, (i & 16) != 0 ? null : th);
    }

    public final boolean isCancelled() {
        // Only the cause decides cancellation; a record with a handler but no cause is not
        // cancelled.
        return this.cancelCause != null;
    }

    /**
     * The handler runs before the callback, and each runs only if set, so a record with neither
     * does nothing here.
     */
    public final void invokeCancelHandlers(CancellableContinuationImpl<?> cancellableContinuationImpl, Throwable th) {
        CancelHandler cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            cancellableContinuationImpl.callCancelHandler(cancelHandler, th);
        }
        Function1<Throwable, Unit> function1 = this.onCancellation;
        if (function1 != null) {
            cancellableContinuationImpl.callOnCancellation(function1, th);
        }
    }

    /**
     * Each set bit replaces that argument with this record's own field. Mask 0 uses every argument
     * as passed, while mask 31 gives a copy equal to the original.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, Object obj, CancelHandler cancelHandler, Function1 function1, Object obj2, Throwable th, int i, Object obj3) {
        if ((i & 1) != 0) {
            obj = completedContinuation.result;
        }
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        Function1 function12 = function1;
        if ((i & 4) != 0) {
            function12 = completedContinuation.onCancellation;
        }
        if ((i & 8) != 0) {
            obj2 = completedContinuation.idempotentResume;
        }
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return completedContinuation.copy(obj, cancelHandler, function12, obj2, th);
    }

    public final CompletedContinuation copy(Object obj, CancelHandler cancelHandler, Function1<? super Throwable, Unit> function1, Object obj2, Throwable th) {
        return new CompletedContinuation(obj, cancelHandler, function1, obj2, th);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CompletedContinuation)) {
                return false;
            }
            CompletedContinuation completedContinuation = (CompletedContinuation) obj;
            // Intrinsics.areEqual treats two nulls as equal, so records whose optional fields are
            // all null still compare equal on the remaining fields.
            if (!Intrinsics.areEqual(this.result, completedContinuation.result) || !Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Object obj = this.result;
        int i = 0;
        // Folds the fields in order with multiplier 31, and a null field adds 0. For example, a
        // record with all five fields null hashes to 0.
        int hashCode = 31 * ((obj == null ? 0 : obj.hashCode()) + 0);
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = 31 * (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode()));
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode3 = 31 * (hashCode2 + (function1 == null ? 0 : function1.hashCode()));
        Object obj2 = this.idempotentResume;
        int hashCode4 = 31 * (hashCode3 + (obj2 == null ? 0 : obj2.hashCode()));
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        Object obj = this.result;
        CancelHandler cancelHandler = this.cancelHandler;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        Object obj2 = this.idempotentResume;
        Throwable th = this.cancelCause;
        return "CompletedContinuation(result=" + obj + ", cancelHandler=" + cancelHandler + ", onCancellation=" + function1 + ", idempotentResume=" + obj2 + ", cancelCause=" + th + ")";
    }
}
