/*
 * Reports whether the active network is metered by passing the ConnectivityManager through a
 * nested helper to its isActiveNetworkMetered query.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkUtils {
    public static boolean isMetered(ConnectivityManager connManager){
        return MeteredHelper.isActiveNetworkMetered(connManager);
    }
    public static class MeteredHelper{
        public static boolean isActiveNetworkMetered(ConnectivityManager manager){
            return manager.isActiveNetworkMetered();
        }
    }
}
