/*
 * Static facade over JobCancellation for opening, cancelling and closing channels and scopes. Each
 * method forwards its arguments unchanged and adds no logic of its own.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationKt {
    public static final FlagProvider openChannel(CoroutineJob2 coroutineJob) {
        return JobCancellation.openChannel(coroutineJob);
    }

    /**
     * Overload that passes the extra int and Object straight through to the matching
     * JobCancellation overload.
     */
    public static FlagProvider openChannel(CoroutineJob2 coroutineJob, int i, Object obj) {
        return JobCancellation.openChannel(coroutineJob, i, obj);
    }

    public static final void cancelChannel(JobContext context, CancellationException cancellationException) {
        JobCancellation.cancelChannel(context, cancellationException);
    }

    /**
     * Same pass-through as the two-argument form, with the extra int and Object forwarded as
     * given.
     */
    public static void cancelChannel(JobContext context, CancellationException cancellationException, int i, Object obj) {
        JobCancellation.cancelChannel(context, cancellationException, i, obj);
    }

    public static final void closeChannel(JobContext context) {
        JobCancellation.closeChannel(context);
    }

    public static final void closeScope(CoroutineJob2 coroutineJob) {
        JobCancellation.closeScope(coroutineJob);
    }
}
