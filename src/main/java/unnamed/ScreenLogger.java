package unnamed;

import android.app.Activity;

/**
 * Logs the screen the user leaves, by its class name.
 */
public final class ScreenLogger {
    private ScreenLogger() {
    }

    public static void logScreen(Activity activity) {
        // The event name comes from the class name, so renaming an activity renames its event.
        ServiceLocator.INSTANCE.get(AnalyticsComponent.class).getTracker()
                .logEvent("screen_" + activity.getClass().getSimpleName());
    }
}
