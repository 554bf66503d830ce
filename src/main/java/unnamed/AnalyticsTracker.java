package unnamed;

/**
 * Records the drinks logged from the main screen for analytics.
 */
public final class AnalyticsTracker {
}
