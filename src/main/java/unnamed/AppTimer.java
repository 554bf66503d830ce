package unnamed;

/**
 * The app's timer component; the tab screen registers with it.
 */
public interface AppTimer {
}
