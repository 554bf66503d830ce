/*
 * Runs as a coroutine and forwards send, receive, iteration, close and trySend calls to a delegate
 * Channel. Cancelling the wrapper cancels the delegate channel first and then its own coroutine,
 * both with the same CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public class ChannelWrapper<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> channel;

    public ChannelWrapper(CoroutineContext parentContext, Channel<E> delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        channel = delegate;
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // The cause may be any Throwable, so it is turned into a CancellationException that the
        // channel and the coroutine then share.
        CancellationException cce = ViewNode.toCancellationException(this, cause, null, 1, null);
        channel.cancel(cce);
        cancelCoroutine(cce);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once the job is cancelled, further cancel calls are ignored.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced with a JobCancellationException that carries this job's
        // cancellation message.
        cancelInternal(cause == null ? new JobCancellationException(ViewNode.cancellationExceptionMessage(this), null, this) : cause);
    }

    public final Channel<E> getChannel() {
        return channel;
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = channel.receiveCatching(continuation);
        CoroutineIntrinsics.getCoroutineSuspended();
        return result;
    }

    @Override
    public Object send(E e, Continuation<? super Unit> continuation) {
        return channel.send(e, continuation);
    }

    @Override
    public ChannelIterator<E> iterator() {
        return channel.iterator();
    }

    @Override
    public boolean close(Throwable th) {
        return channel.close(th);
    }

    @Override
    public Object trySend(E element) {
        return channel.trySend(element);
    }

    @Override
    public boolean isClosedForSend() {
        return channel.isClosedForSend();
    }
}
