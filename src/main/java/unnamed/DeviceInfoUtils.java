/*
 * Static wrappers that forward to ActivityManager.isLowRamDevice and Cursor.getNotificationUri on
 * the objects passed in.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.Cursor;
import android.net.Uri;

public final class DeviceInfoUtils {
    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    public static Uri getCursorNotificationUri(Cursor cursor) {
        return cursor.getNotificationUri();
    }
}
