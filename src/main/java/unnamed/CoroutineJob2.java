/*
 * A job element kept in a JobContext under the single KEY, with methods to attach children,
 * register completion handlers, cancel, start and read the cancellation cause. The nested
 * JobDefaults class supplies static bodies: its context operations forward to
 * JobContext.Element.Defaults, and two bridges fill in default arguments from a bit mask before
 * calling the real methods.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob2 extends JobContext.Element {
    /**
     * Refers to the one JobKey instance, so every use of the key is the same object.
     */
    JobKey KEY = JobKey.instance;

    CoroutineJob attachChild(ChildNode child);

    CompletionHandle invokeOnCompletionHandler(ErrorHandler<? super Throwable, VoidResult> handler);

    boolean isActive();

    void cancelJob(CancellationException cause);

    final class JobDefaults {

        public static <R> R fold(
                CoroutineJob2 instance,
                R initial,
                ReceiverBlock<? super R, ? super JobContext.Element, ? extends R> operation
        ) {
            return JobContext.Element.Defaults.fold(instance, initial, operation);
        }


        public static <E extends JobContext.Element> E get(
                CoroutineJob2 instance,
                JobContext.Key<E> key
        ) {
            return JobContext.Element.Defaults.get(instance, key);
        }

        public static JobContext minusKey(
                CoroutineJob2 instance,
                JobContext.Key<?> key
        ) {
            return JobContext.Element.Defaults.minusKey(instance, key);
        }

        public static JobContext plus(
                CoroutineJob2 instance,
                JobContext context
        ) {
            return JobContext.Element.Defaults.plus(instance, context);
        }

        /**
         * If bit 0 of mask is set, cause is replaced with null; otherwise cause passes through. A
         * non-null handler throws UnsupportedOperationException before anything is cancelled. For
         * example, mask 1 calls cancelJob(null).
         */
        public static void cancelWithDefaults(
                CoroutineJob2 instance,
                CancellationException cause,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: cancel"
                );
            }
            instance.cancelJob(
                    ((mask & 1) != 0) ? null
                            : cause
            );
        }

        /**
         * Bit 0 forces onCancelling to false and bit 1 forces invokeImmediately to true; a clear
         * bit keeps the value passed in. For example, mask 3 calls invokeOnCompletionWith(false,
         * true, handler), while mask 2 keeps onCancelling as given. A non-null last argument
         * throws first.
         */
        public static CompletionHandle invokeOnCompletionWithDefaults(
                CoroutineJob2 instance,
                boolean onCancelling,
                boolean invokeImmediately,
                ErrorHandler handler,
                int mask,
                Object default_handler
        ) {
            if (default_handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: invokeOnCompletion"
                );
            }
            return instance.invokeOnCompletionWith(
                    ((mask & 1) != 0) ? false
                            : onCancelling,
                    ((mask & 2) != 0) ? true
                            : invokeImmediately,
                    handler
            );
        }
    }

    CompletionHandle invokeOnCompletionWith(
            boolean onCancelling,
            boolean invokeImmediately,
            ErrorHandler<? super Throwable, VoidResult> handler
    );

    CancellationException getCancellationException();

    boolean start();

    /**
     * The singleton that KEY points to.
     */
    final class JobKey implements JobContext.Key<CoroutineJob2> {
        public static final JobKey instance = new JobKey();
    }

}
