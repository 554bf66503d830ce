/*
 * Stores and checks the timestamps and flags that gate a main event, onboarding and the
 * subscription screen, using key-value storage. The main-event check depends on both the saved day
 * and the saved time, while the subscription check depends only on its saved time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class EventPrefs implements EventHistory {
    public final Dependency storage;
    public final ProjectConfig config;

    public EventPrefs(Dependency localStorage, ProjectConfig projectConfig) {
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(projectConfig, "projectConfig");
        storage = localStorage;
        config = projectConfig;
    }

    @Override
    public void saveMainEvent(int day, long time) {
        storage.putInt("last_main_event_day", day);
        storage.putLong("last_main_event_time", time);
    }

    @Override
    public boolean canShowMainEvent(int day) {
        // A saved day equal to the given day blocks a second main event unless the config is in
        // debug mode. Otherwise more than two minutes must have passed since the saved time.
        // Example: with nothing saved and a nonzero day, the time defaults to 0, the elapsed
        // minutes are huge, and the check passes.
        if (storage.getInt("last_main_event_day", 0) == day && !config.isDebug()) {
            return false;
        } else
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - storage.getLong("last_main_event_time", 0L)) > 2;
    }

    @Override
    public void setMainEventTime(long time) {
        storage.putLong("last_main_event_time", time);
    }
    @Override
    public void setOnboardingDone(boolean done) {
        storage.putBoolean("onboarding", done);
    }
    @Override
    public boolean isOnboardingDone() {
        return storage.getBoolean("onboarding", false);
    }
    @Override
    public void setSubscriptionShownAt(final long time) {
        storage.putLong("subscription_last_show_time", time);
    }
    @Override
    public boolean canShowSubscription() {
        // at least two days since the last subscription screen
        return (System.currentTimeMillis() -
                storage.getLong("subscription_last_show_time", -1L))
                > 172800000L;
    }
}
