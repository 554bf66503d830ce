package unnamed;

/**
 * Whether the user has rated the app (which unlocks the Star mascot), kept in local storage.
 */
public final class RatingStore {
    public final Dependency storage;

    public RatingStore(Dependency storage) {
        this.storage = storage;
    }

    public boolean isAppRated() {
        // False until setAppRated runs; nothing here sets it back.
        return storage.getBoolean("app_rated", false);
    }

    public void setAppRated() {
        storage.putBoolean("app_rated", true);
    }
}
