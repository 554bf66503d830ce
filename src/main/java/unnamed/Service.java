package unnamed;

/**
 * Where the drinks of a DrinkSource come from: the remote config values the main screen's cards
 * and the reminders read (RemoteConfigManager).
 */
public interface Service extends Component, PreferenceReader {
    /** Identifies the values in use: a fetch that brings other values gives another id. */
    int getId();
}
