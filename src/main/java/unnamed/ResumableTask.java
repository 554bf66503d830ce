/*
 * A scheduler task that resumes a coroutine continuation with a stored outcome. run takes the
 * state from takeState and classifies it as a failure or a success. In cancellable modes, it
 * resumes with the job's cancellation exception instead when the job is no longer active. The
 * continuation's thread-context elements are installed around the resume and restored afterwards,
 * and afterTask runs on both the normal and the failing path. Any throwable escaping this
 * machinery, together with one from afterTask, is wrapped and reported to the context's exception
 * handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResumableTask<T> extends SchedulerTask {

    /**
     * Checked with isCancellableMode to decide whether job cancellation is looked up.
     */
    public int resumeMode;

    public ResumableTask(final int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public void onCancellation(final Object state, final Throwable cause) {
    }

    public abstract Continuation<T> getDelegate();

    /**
     * A CompletedWithError state yields its cause; any other state, null included, counts as
     * success.
     */
    public Throwable getExceptionalResult(final Object state) {
        Throwable result = null;

        final CompletedWithError fail = state instanceof CompletedWithError ? (CompletedWithError) state : null;
        if (fail != null) {
            result = fail.cause;
        }

        return result;
    }

    public final void handleFatalException(final Throwable exception, final Throwable finallyException) {
        if (exception != null || finallyException != null) {
            // When both failed, the afterTask failure is attached to the main one as suppressed,
            // so neither is lost.
            if (exception != null && finallyException != null) {
                SuppressedExceptions.add(exception, finallyException);
            }

            final Throwable cause = exception != null ? exception : finallyException;
            final String message = "Fatal exception in coroutines machinery for " + this +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";

            Intrinsics.checkNotNull(cause);

            CoroutineExceptionHandlers.handleCoroutineException(this.getDelegate().getContext(), new CoroutinesMachineryError(message, cause));
        }
    }

    /**
     * An unchecked cast of the raw state, so a wrong type fails only where the caller uses the
     * value.
     */
    public <T> T getSuccessfulResult(final Object state) {
        return (T) state;
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        // Read before the try, so the catch path can still run afterTask.
        final SchedulerTaskContext taskContext = this.taskContext;

        try {
            // getDelegate must return a DispatchingContinuation; otherwise the cast throws and the
            // catch below reports it as fatal.
            final DispatchingContinuation task = (DispatchingContinuation) this.getDelegate();
            final Continuation delegate = task.continuation;
            final Object countOrElement = task.countOrElement;
            final CoroutineContext context = delegate.getContext();

            final Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
            final UndispatchedCoroutineState updateState;
            if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                updateState = CoroutineContextUtils.updateUndispatchedCompletion(delegate, context, oldValue);
            } else {
                updateState = null;
            }

            try {
                final CoroutineContext callerContext = delegate.getContext();
                final Object state = this.takeState();
                final Throwable exception = this.getExceptionalResult(state);

                final CoroutineJob2 job;
                // Job state is consulted only for a successful state in a cancellable mode; a
                // failure resumes with its own exception.
                if (exception == null && ResumeModes.isCancellableMode(this.resumeMode)) {
                    job = (CoroutineJob2) callerContext.get(CoroutineJob2.KEY);
                } else {
                    job = null;
                }

                if (job != null && !job.isActive()) {
                    final CancellationException cause = job.getCancellationException();
                    this.onCancellation(state, cause);

                    delegate.resumeWith(Result.constructorImpl(FailureWrapper.create(cause)));
                } else if (exception != null) {
                    delegate.resumeWith(Result.constructorImpl(FailureWrapper.create(exception)));
                } else {
                    delegate.resumeWith(Result.constructorImpl(this.getSuccessfulResult(state)));
                }
            } finally {
                // Restores the previous context when no completion state was created or when that
                // state's clearThreadContext returns true.
                if (updateState == null || updateState.clearThreadContext()) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue);
                }
            }
        } catch (Throwable throwable) {
            Object result;
            try {
                taskContext.afterTask();
                result = Result.constructorImpl(Unit.INSTANCE);
            } catch (Throwable afterTaskException) {
                result = Result.constructorImpl(FailureWrapper.create(afterTaskException));
            }

            handleFatalException(throwable, Result.exceptionOrNull(result));

            return;
        }

        Object result;
        try {
            taskContext.afterTask();
            result = Result.constructorImpl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            result = Result.constructorImpl(FailureWrapper.create(throwable));
        }

        handleFatalException(null, Result.exceptionOrNull(result));
    }
}
