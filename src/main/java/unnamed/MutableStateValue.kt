package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlin.coroutines.coroutineContext

class MutableStateValue<T>(initialState: Any?) : AbstractSharedFlow<CollectSlot>(), MutableStateFlow<T>, FlowMarker {

    @JvmField
    var sequence = 0

    @Volatile
    private var state: Any? = initialState

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscribe()
            // Null here means nothing emitted yet, since stored nulls are held as NULL.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            val scope = coroutineContext[Job]
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the fastest possible delivery
                val newState = state
                scope?.ensureActive()
                // Equal consecutive states are conflated: a value equal to the last one emitted is
                // skipped.
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (newState === NULL) null else newState) as T) // simply emit it
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: T) {
        // Never suspends; it only assigns the value.
        this.value = value
    }

    override fun createSlotArray(size: Int): Array<CollectSlot?> = arrayOfNulls(size)

    /**
     * A null expect means an unconditional set; to expect a stored null, pass NULL.
     */
    fun compareAndSet(expect: Any?, newValue: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<CollectSlot?>? = slots
        synchronized(this) {
            val oldState = state
            if (expect != null && oldState != expect) return false // CAS support
            if (oldState == newValue) return true // Don't do anything if value is not changing, but CAS -> true
            state = newValue
            curSequence = sequence
            // Odd sequence means some caller is currently notifying collectors.
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                // Adding 2 keeps it odd and differs from the notifier's copy, so that caller
                // repeats the pass. Example: 5 becomes 7, the notifier sees 7 ≠ 5, loops again,
                // then stores 8.
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
           Loop until we're done firing all the changes. This is a sort of simple flat combining that
           ensures sequential firing of concurrent updates and avoids the storm of collector resumes
           when updates happen concurrently from many threads.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val current = state
            return (if (current === NULL) null else current) as T
        }
        set(value) { compareAndSet(null, value ?: NULL) }

    override fun createSlot(): CollectSlot = CollectSlot()
}
