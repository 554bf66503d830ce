/*
 * Receiving end of a channel: cancel it with a cause, iterate its elements, or await the next
 * result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannelLike<E> {

	void cancelChannel(CancellationException cause);

	ElementIterator<E> iterator();

	Object awaitElement(Continuation<? super ReceiveResult<? extends E>> continuation);
}
