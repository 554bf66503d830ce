package unnamed;

/**
 * Records the drinks logged from the main screen for analytics.
 */
public final class AnalyticsTracker {
    private static int count;
    private static int total;

    /** A drink of vol millilitres logged from the given place. */
    public static synchronized void logEvent(int vol, String source) {
        // Counts and totals live only in memory, from the last reset or the process start;
        // synchronized keeps the two in step.
        count++;
        total += vol;
        ServiceLocator.INSTANCE.get(AnalyticsComponent.class).getTracker()
                .logEvent(source + " " + vol + " (" + count + " drinks, " + total + " total)");
    }

    public static synchronized void reset() {
        count = 0;
        total = 0;
    }
}
