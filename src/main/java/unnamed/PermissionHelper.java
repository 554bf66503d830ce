package unnamed;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * Keeps the tab screen's broadcast receiver (drinks logged from a notification, the next
 * reminder's time, network changes) registered from setup until the screen is destroyed.
 */
public final class PermissionHelper {
    public final MainTabReceiver receiver;

    /**
     * Builds the receiver but does not register it; start does.
     */
    public PermissionHelper(MainTabActivity activity) {
        this.receiver = new MainTabReceiver(activity);
    }

    /**
     * Pair with stop; the receiver stays registered between the two calls.
     */
    public void start() {
        receiver.register();
    }

    public void stop() {
        receiver.unregister();
    }
}
