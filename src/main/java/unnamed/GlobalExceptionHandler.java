/*
 * Passes an uncaught exception to each ExceptionHandler found through ServiceLoader, then to the
 * current thread's uncaught exception handler. Handlers are loaded once, into the static list,
 * when the class initializes. A handler that throws does not stop the loop: its failure is
 * combined with the original cause and reported to the thread handler, and the remaining handlers
 * still run.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class GlobalExceptionHandler {

    /**
     * Loaded with ExceptionHandler's own class loader, so lookup does not depend on the calling
     * thread's context class loader.
     */
    public static final List<ExceptionHandler> handlers =
            c21.f(
                IteratorSequences.asSequence(
                        ServiceLoader.load(
                                ExceptionHandler.class,
                                ExceptionHandler.class.getClassLoader())
                                .iterator()
                )
            );

    /**
     * Passes the exception to every loaded handler, then to the current thread's
     * uncaught exception handler.
     *
     * @param context Execution context.
     * @param cause The exception.
     */
    public static final void handleUncaughtException(ExceptionContext context,
                                                     Throwable cause) {

        Iterator<ExceptionHandler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            ExceptionHandler handler = iterator.next();
            try {
                handler.handleException(context, cause);

            } catch (Throwable throwable) {
                Thread t = Thread.currentThread();
                Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();

                h.uncaughtException(t, ExceptionUtils.combine(cause, throwable));
            }
        }

        Thread t = Thread.currentThread();

        // Any throwable raised while attaching the continuation is caught below, so the final
        // report to the thread handler still runs.
        try {
            lu0.a companion = lu0.g;
            CoroutineLauncher.attach(cause, new ExceptionContinuation(context));
            lu0.a(xf1.a);
        }

        catch (Throwable failure) {
            lu0.a companion = lu0.g;

            lu0.a(pu0.a(failure));
        }

        // The original cause reaches the thread handler last, after all handlers, even if a
        // combined failure was already reported to it inside the loop.
        t.getUncaughtExceptionHandler().uncaughtException(t, cause);
    }


}
