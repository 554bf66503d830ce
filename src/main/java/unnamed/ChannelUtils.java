/*
 * Helpers for cancellable continuations: getOrCreateCancellable reuses an instance claimed from a
 * DispatchedContinuation or builds a new one, and the other two attach cancellation handlers that
 * dispose a handle or remove a list node.
 */
package unnamed;

public final class ChannelUtils {
    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellable(Continuation<? super T> continuation) {
        CancellableContinuationImpl<T> result;
        if (continuation instanceof DispatchedContinuation) {
            // Reuse the cached instance only when its state can be reset.
            CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation();
            // A claimed instance whose state reset fails is dropped, as is a null claim, and a
            // fresh one is built instead.
            if (reusable == null || !reusable.resetStateReusable()) {
                reusable = null;
            }
            if (reusable == null) {
                reusable = new CancellableContinuationImpl<>(continuation, 2);
            }
            result = reusable;
        } else {
            // A continuation that is not a DispatchedContinuation always gets a new instance,
            // built with a different mode argument than the reuse path.
            result = new CancellableContinuationImpl<>(continuation, 1);
        }
        return result;
    }

    public static final void disposeOnCancellation(CancellableContinuation<?> continuation, DisposableHandle handle) {
        continuation.invokeOnCancellation(new DisposeOnCancel(handle));
    }

    public static final void removeOnCancellation(CancellableContinuation<?> continuation, LockFreeLinkedListNode node) {
        continuation.invokeOnCancellation(new RemoveOnCancel(node));
    }
}
