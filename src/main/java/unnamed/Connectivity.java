/*
 * Checks the active network anew on each call, reading ConnectivityManager through the application
 * context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbetra.drinkwater._logic.App;

/**
 * Whether the device has a network connection right now (ConnectivityManager's active network).
 */
public final class Connectivity {
    private Connectivity() {
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, counts as offline rather than an
        // error.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
