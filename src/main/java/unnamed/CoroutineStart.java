/*
 * Start modes for a coroutine. invoke dispatches on the constant's position to the matching start
 * routine, and isLazy tells callers whether starting is deferred.
 */
package unnamed;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final <R, T> void invoke(ReceiverBlock<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        // Branches by ordinal (0 DEFAULT, 2 ATOMIC, 3 UNDISPATCHED), so reordering the constants
        // changes behaviour. LAZY (1) starts nothing here, and any other ordinal throws.
        int ordinal = ordinal();
        if (ordinal == 0) {
            CoroutineUtils.startCoroutine$default(block, receiver, completion, null, 4, null);
        } else if (ordinal == 2) {
            Continuations.startCoroutine(block, receiver, completion);
        } else if (ordinal == 3) {
            Undispatched.startCoroutineUndispatched(block, receiver, completion);
        } else if (ordinal != 1) {
            throw new AppRuntimeException();
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }
}
