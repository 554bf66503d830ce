/*
 * Base for trackers that compute a state value, start watching for changes when the first listener
 * joins, and stop when the last listener leaves. A subclass supplies computeState, onStartTracking
 * and onStopTracking, and reports new values through setState, which notifies a snapshot of the
 * listeners on the task executor. Listener bookkeeping and state writes all happen under one lock.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks a state value and notifies registered listeners when it changes.
 *
 * @param <T> the tracked state type
 */
public abstract class ConstraintStateTracker<T> {
    public static final String TAG = WorkLog.tag("ConstraintTracker");

    public final Context context;
    public final TaskRunner taskExecutor;

    /**
     * Set by computeState when the first listener joins and by setState afterwards; guarded by
     * lock.
     */
    public T state;

    public final Object lock = new Object();
    public final Set<StateListener<T>> listeners = new LinkedHashSet<>();

    public ConstraintStateTracker(Context context, TaskRunner taskExecutor) {
        // Keeps the application context, so the tracker does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(StateListener<T> listener) {
        synchronized (lock) {
            // A listener that is already in the set is neither added nor notified again.
            if (listeners.add(listener)) {
                // Only the first listener starts tracking, with the state computed fresh; later
                // listeners just receive the current state.
                if (listeners.size() == 1) {
                    state = computeState();
                    WorkLog.getInstance().log(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    onStartTracking();
                }
                // Delivered synchronously while lock is held, unlike the notifications from
                // setState.
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * Removes the callback from this tracker.
     *
     * @param listener The callback to remove
     */
    public void removeListener(StateListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when a removal leaves the set empty.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                onStopTracking();
            }
        }
    }

    public void setState(final T newState) {
        synchronized (lock) {
            // Skips notification when the new value is the same reference or an equal value.
            // Moving between null and non-null, in either direction, counts as a change.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // Grab a defensive copy of the list to avoid concurrent modification exceptions.
                final List<StateListener<T>> snapshot = new ArrayList<>(listeners);
                // Listeners run later on the executor, outside lock, so they cannot assume they
                // are on the caller's thread.
                taskExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (StateListener<T> item : snapshot) {
                            item.onStateChanged(state);
                        }
                    }
                });
            }
        }
    }

    public abstract T computeState();

    public abstract void onStartTracking();

    public abstract void onStopTracking();
}
