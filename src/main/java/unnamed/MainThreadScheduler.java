/*
 * Schedules and cancels delayed runnables on the main thread through one Handler bound to the main
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements DelayScheduler {
    public final Handler mainHandler = HandlerFactory.create(Looper.getMainLooper());

    public MainThreadScheduler() {
    }

    @Override
    public void cancel(Runnable runnable) {
        this.mainHandler.removeCallbacks(runnable);
    }

    /**
     * Takes the delay first and the task second, then maps them onto Handler.postDelayed. cancel
     * removes every pending post of that same runnable instance.
     */
    @Override
    public void postDelayed(long j, Runnable runnable) {
        this.mainHandler.postDelayed(runnable, j);
    }
}
