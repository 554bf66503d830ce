/*
 * Runs the background-transition steps for a LifecycleMonitor: it reads the monitor, timestamp and
 * elapsed time from the transition, prepares the tracker, logs a debug line and sets the
 * background flag in preferences. When the config is not enabled it also feeds the elapsed time to
 * the session timer. It always ends by logging event "_ab" with origin "auto" and an empty bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * Registers when the app goes into the background.
 */
public final class AppBackgroundTask implements Runnable {
    public final BackgroundTransition transition;

    public AppBackgroundTask(BackgroundTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void run() {
        LifecycleMonitor monitor = this.transition.monitor;
        long timestamp = this.transition.timestamp;
        long elapsedTime = this.transition.elapsedTime;
        monitor.tracker.prepare();
        monitor.tracker.host.getLogger().debug().log("Application going to the background");
        monitor.tracker.host.getPreferences().backgroundState.set(true);
        Bundle bundle = new Bundle();
        if (!monitor.tracker.host.getConfig().isEnabled()) {
            monitor.tracker.sessionTimer.setLastTime(elapsedTime);
            monitor.tracker.sessionTimer.record(false, false, elapsedTime);
        }
        monitor.tracker.host.getEventLogger().logEvent("auto", "_ab", timestamp, bundle);
    }
}
