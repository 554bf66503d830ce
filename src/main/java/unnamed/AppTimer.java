package unnamed;

/**
 * The app's timer component; the tab screen registers with it to follow the clock.
 */
public interface AppTimer {

    /** A screen that follows the clock. */
    interface Listener {
        /** Each minute; newDay is true on the first tick of a new day. */
        void onTimeChanged(boolean newDay);
    }

    /** Ticks the listener each minute on the main thread while it is still referenced. */
    void register(Listener listener);
}
