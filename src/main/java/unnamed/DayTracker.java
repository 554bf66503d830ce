package unnamed;

/**
 * Follows the day the app is on.
 */
public interface DayTracker {
}
