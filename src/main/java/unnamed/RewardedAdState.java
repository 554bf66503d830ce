package unnamed;

/**
 * Rewarded videos shown in this process since the last day results; the count is the source
 * logged with each rewarded-video event.
 */
public final class RewardedAdState {
    private int shown;

    public synchronized void registerShow() {
        shown++;
    }

    public synchronized String getSource() {
        // Reads the count without changing it; after two shows it gives "rewarded_2", and after
        // reset "rewarded_0".
        return "rewarded_" + shown;
    }

    public synchronized void reset() {
        shown = 0;
    }

    public synchronized int getCount() {
        return shown;
    }
}
