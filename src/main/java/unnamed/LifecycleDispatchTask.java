/*
 * Brings a LifecycleCallback up to its fragment's current lifecycle state by calling its events in
 * order. Each threshold on the fragment's state adds one more event: create above 0, start at 2,
 * resume at 3, stop at 4 and destroy at 5. A state of 3, for example, gives onCreate, onStart and
 * onResume.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleDispatchTask implements Runnable {

    public final LifecycleCallback callback;
    public final String key;
    public final CallbackFragment fragment;

    public LifecycleDispatchTask(CallbackFragment fragment, LifecycleCallback callback, String key) {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // The state is read again before each step, so a change made by one callback method is
        // seen by the next check.
        if (CallbackFragment.getLifecycleState(this.fragment) > 0) {
            Bundle bundle;
            LifecycleCallback lifecycleCallback = this.callback;
            // Without saved state, onCreate receives null; otherwise the callback gets its own
            // bundle, stored under its key.
            if (CallbackFragment.getSavedState(this.fragment) != null) {
                String key = this.key;
                bundle = CallbackFragment.getSavedState(this.fragment).getBundle(key);
            } else {
                bundle = null;
            }
            lifecycleCallback.onCreate(bundle);
        }
        if (CallbackFragment.getLifecycleState(this.fragment) >= 2) {
            this.callback.onStart();
        }
        if (CallbackFragment.getLifecycleState(this.fragment) >= 3) {
            this.callback.onResume();
        }
        if (CallbackFragment.getLifecycleState(this.fragment) >= 4) {
            this.callback.onStop();
        }
        if (CallbackFragment.getLifecycleState(this.fragment) >= 5) {
            this.callback.onDestroy();
        }
    }
}
