/*
 * Channel that buffers at most one value in a single slot guarded by a ReentrantLock. A new offer
 * replaces a value nobody has received yet, and the replaced value goes to the
 * onUndeliveredElement handler. When the slot is empty, an offer goes to the first waiting
 * receiver that accepts it, and is stored only if none does. pollValue takes the stored value and
 * empties the slot, and closing empties it too.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public class LockedValueChannel<E> extends BaseChannel<E> {
    public final ReentrantLock lock;
    /**
     * Either the one buffered element or Markers.EMPTY; it is read and written only while the lock
     * is held.
     */
    public Object value;

    /**
     * Empties the slot under the lock and closes through the superclass after the lock is
     * released. An exception from the undelivered-value handler is thrown only after the close has
     * finished.
     */
    public void closeInternal(boolean z) {
        WrappedRuntimeException runtimeException;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            runtimeException = swapValue(Markers.EMPTY);
        } finally {
            reentrantLock.unlock();
        }
        super.closeInternal(z);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    /**
     * Takes the same lock as offerValue, so a receiver cannot be queued between offerValue finding
     * no receiver and storing the value.
     */
    public boolean enqueueReceiver(ReceiverNode<? super E> receiverNode) {
        Lock lock2 = this.lock;
        lock2.lock();
        try {
            return super.enqueueReceiver(receiverNode);
        } finally {
            lock2.unlock();
        }
    }

    public LockedValueChannel(ErrorHandler<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
        this.lock = new ReentrantLock();
        this.value = Markers.EMPTY;
    }

    /**
     * Returns a Closed marker if the channel is closed for sending, Markers.OK if the value was
     * stored, or otherwise the result of the receiver it was handed to.
     */
    public Object offerValue(E element) {
        SendSlot<E> receiver;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Closed closed = closedForSend();
            if (closed != null) {
                return closed;
            }
            // A buffered value is overwritten at once without looking for receivers, and the old
            // one goes to the undelivered handler.
            if (this.value != Markers.EMPTY) {
                WrappedRuntimeException runtimeException = swapValue(element);
                if (runtimeException == null) {
                    return Markers.OK;
                }
                throw runtimeException;
            }
            // Receivers are tried in queue order. A Closed entry ends the offer, a null from
            // tryResume moves on to the next receiver, and running out of receivers stores the
            // value.
            do {
                receiver = takeFirstReceiver();
                if (receiver == null) {
                    WrappedRuntimeException runtimeException = swapValue(element);
                    if (runtimeException == null) {
                        return Markers.OK;
                    }
                    throw runtimeException;
                } else if (receiver instanceof Closed) {
                    return receiver;
                }
            } while (receiver.tryResume(element, null) == null);
            Unit unit2 = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // The waiting receiver is resumed outside the lock.
        receiver.completeResume(element);
        // The result comes from the receiver that accepted the element.
        return receiver.getOfferResult();
    }

    /**
     * Replaces the slot and passes the previous value, if any, to onUndeliveredElement when a
     * handler is set. It returns the handler's exception instead of throwing it, so each caller
     * chooses when to throw it.
     */
    public final WrappedRuntimeException swapValue(Object obj) {
        Object obj2 = this.value;
        WrappedRuntimeException exception = null;
        if (!(obj2 == Markers.EMPTY || this.onUndeliveredElement == null)) {
            exception = ChannelUtils.callUndeliveredElement(this.onUndeliveredElement, obj2, null, 2, null);
        }
        this.value = obj;
        return exception;
    }

    /**
     * With the slot empty it returns the closed marker if the channel is closed, and Markers.NULL
     * otherwise. With a value present it returns that value and empties the slot.
     */
    public Object pollValue() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object obj = this.value;
            if (obj == Markers.EMPTY) {
                Object closed = closedForSend();
                return closed == null ? Markers.NULL : closed;
            }
            this.value = Markers.EMPTY;
            Unit unit = Unit.INSTANCE;
            return obj;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    public final boolean isBufferAlwaysFull() {
        return false;
    }

    public final boolean isBufferEmpty() {
        return this.value == Markers.EMPTY;
    }

    /**
     * Never full, since an offer overwrites the slot instead of waiting for space.
     */
    public final boolean isFullInternal() {
        return false;
    }

    /**
     * Debug text that shows the slot's current content, for example "(value=5)".
     */
    public String describe() {
        return "(value=" + this.value + ")";
    }
}
