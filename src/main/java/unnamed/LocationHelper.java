package unnamed;

/**
 * Finds where the user is, for the day's daylight.
 */
public final class LocationHelper {
}
