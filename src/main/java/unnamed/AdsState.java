package unnamed;

/**
 * Interstitials shown today (the "ads" file). Each day allows one interstitial per progress
 * threshold: the n-th shows only once the day's progress reaches the n-th threshold.
 */
public final class AdsState {
    public final Dependency storage;

    public AdsState(Dependency storage) {
        this.storage = storage;
    }

    /** Starts the count afresh when the day has changed. */
    public void update(int day) {
        // -1 is the default when no day is stored yet, so the first read starts the count at 0.
        if (storage.getInt("ads_day", -1) != day) {
            storage.putInt("ads_day", day);
            storage.putInt("ads_level", 0);
        }
    }

    /** How many interstitials were shown today. */
    public int getAdLevel() {
        update(DayCounter.INSTANCE.today());
        return storage.getInt("ads_level", 0);
    }

    public void onInterstitialShown() {
        // Goes through getAdLevel, so the first ad shown on a new day counts as that day's first.
        int level = getAdLevel();
        storage.putInt("ads_level", level + 1);
    }

    public boolean shouldShow(float progress, float[] thresholds) {
        int level = getAdLevel();
        // Example: thresholds {0.3, 0.7} at level 1 show the second ad once progress reaches 0.7;
        // at level 2 none more show today.
        return level < thresholds.length && progress >= thresholds[level];
    }
}
