package unnamed;

/**
 * A reward overlay waiting to be shown over the main tab (the "achievements" file), and when an
 * overlay was last shown.
 */
public final class OverlayRouter {
    /** Receives the id of the overlay to show. */
    public interface Callback {
        void show(int overlay);
    }

    public final Dependency storage;

    public OverlayRouter(Dependency storage) {
        this.storage = storage;
    }

    /** The id of the overlay waiting, 0 for none. */
    public int getPendingReward() {
        return storage.getInt("pending_reward", 0);
    }

    /** Hands a waiting overlay to the callback once and reports whether there was one. */
    public boolean route(Callback callback) {
        int overlay = getPendingReward();
        // 0 is reserved for none, so overlay ids must be nonzero.
        if (overlay == 0) return false;
        // Cleared before the callback runs, so an overlay is handed out once; if the callback
        // throws it is not offered again.
        storage.putInt("pending_reward", 0);
        callback.show(overlay);
        return true;
    }

    public void setLastShown(long time) {
        storage.putLong("overlay_last_shown", time);
    }
}
