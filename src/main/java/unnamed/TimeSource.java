package unnamed;

/**
 * The app's clock.
 */
public final class TimeSource {
}
