package unnamed;

/**
 * What a mascot page asks of the Mascot tab: its state, and what to do on select, buy and ad
 * taps.
 */
public interface MascotPagerCallback {
    void onMascotLocked(Mascot mascot);

    void onMascotUnlocked(Mascot mascot);

    void onMascotRequested(Mascot mascot);

    RewardInfo getMascotInfo(Mascot mascot);

    /**
     * The state the page shows for this mascot.
     */
    MascotStatus getMascotStatus(Mascot mascot);

    boolean isMascotSelected(Mascot mascot);

    /** The time from which the next ad for the mascot may be watched. */
    long getMascotSortKey(Mascot mascot);
}
