package unnamed;

/**
 * What the running process knows about itself: when the tab screen was last launched.
 */
public final class AppState {
    /**
     * 0 until setLastLaunch is first called. Kept in memory only, so it starts over with the
     * process.
     */
    public long lastLaunch;

    public void setLastLaunch(long time) {
        lastLaunch = time;
    }
}
