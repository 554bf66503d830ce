package unnamed;

/**
 * The main screen's "drink more" card (the "notification" file): it is due once five rewarded
 * videos were watched with the same drink source.
 */
public final class NotificationState {
    /** Rewarded videos after which the card shows. */
    public static final int DRINK_MORE_COUNT = 5;

    public final Dependency storage;

    public NotificationState(Dependency storage) {
        this.storage = storage;
    }

    /** A new source starts the count afresh from the given total. */
    public void update(int sourceId, int count) {
        // The -1 default makes the first update always start a count. Example: source 3 arriving
        // at total 10 stores a start of 10.
        if (storage.getInt("card_source_id", -1) != sourceId) {
            storage.putInt("card_source_id", sourceId);
            storage.putInt("card_count_start", count);
        }
        storage.putInt("card_count", count);
    }

    public boolean hasNotification() {
        // With a start of 10, the card becomes due when the stored total reaches 15.
        return storage.getInt("card_count", 0) - storage.getInt("card_count_start", 0) >= DRINK_MORE_COUNT;
    }

    /** The card was shown: the count of videos starts afresh, so it comes again after five more. */
    public void load() {
        // Moving the start up to the current total makes the difference zero, so five more videos
        // are needed.
        storage.putInt("card_count_start", storage.getInt("card_count", 0));
    }
}
