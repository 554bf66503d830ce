package unnamed;

/**
 * What the ads manager tells the screen it serves (the Main tab's progress view): that it is
 * destroyed with the activity.
 */
public interface AdsCallbacks {
    /**
     * Called when the served activity is destroyed.
     */
    void onDestroyed();
}
