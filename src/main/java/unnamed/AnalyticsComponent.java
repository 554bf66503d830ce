package unnamed;

import android.util.Log;

/**
 * The component that takes the app's named events (day results, ads shown, screens left).
 * No analytics service is served here, so its tracker writes each event to the log.
 */
public final class AnalyticsComponent implements Component {
    /**
     * Each event is logged at info level under the tag Analytics and goes nowhere else.
     */
    private final Tracker tracker = event -> Log.i("Analytics", event);

    public Tracker getTracker() {
        return tracker;
    }

    public interface Tracker {
        void logEvent(String event);
    }
}
