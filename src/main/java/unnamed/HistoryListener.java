package unnamed;

/**
 * The navigator the Statistics tab gets; it animates the entry list in.
 */
public interface HistoryListener extends AnimationProvider {
}
