/*
 * Static helpers that start or resume a coroutine on an intercepted continuation. Any throwable
 * raised while starting it is routed to the completion continuation as a wrapped failure and then
 * rethrown unchecked, so both the completion and the caller see the same error.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {

    // resumes the completion with the failure, then rethrows it
    public static final void resumeWithException(Continuation<?> completion, Throwable exception) {
		Result.Companion companion = Result.Companion;
		// The completion is resumed with the wrapped failure before anything is rethrown, so it
		// observes the error even though the exception then leaves this method.
		completion.resumeWith(Result.constructorImpl(FailureWrapper.wrap(exception)));
		// sneakyThrow never returns; the throw keyword only lets the compiler treat this as the
		// end of the method.
		throw sneakyThrow(exception);
	}

    public static final void resumeSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
		try {
			Continuation it = CoroutineIntrinsics.intercept(continuation);
			Result.Companion companion = Result.Companion;
			// Resumes the intercepted continuation with a Unit success result through the
			// default-argument variant of launch.
			CoroutineLauncher.launch$default(it, Result.constructorImpl(Unit.INSTANCE), null, 2, null);
		} catch(Throwable e) {
			CoroutineUtils.resumeWithException(completion, e);
		}
	}

    /**
     * Creates the coroutine from block, receiver and completion without interception, intercepts
     * it, then launches it with Unit and the given handler, which may be null.
     */
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, ErrorHandler<? super Throwable, Unit> handler) {
		try {
			Continuation it = CoroutineIntrinsics.intercept(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
			Result.Companion companion = Result.Companion;
			CoroutineLauncher.launch(it, Result.constructorImpl(Unit.INSTANCE), handler);
		} catch(Throwable throwable) {
			CoroutineUtils.resumeWithException(completion, throwable);
		}
	}

    public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, ErrorHandler handler, int mask, Object unused) {
        // Bit 4 of mask marks the handler as omitted. For example, mask 4 replaces it with null,
        // while mask 0 keeps the passed handler. The unused argument is ignored.
        if ((mask & 4) != 0) {
            handler = (ErrorHandler)null;
        }

        startCoroutine(block, receiver, completion, handler);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, whether it is
        // checked or not.
        throw (T) thrown;
    }
}
