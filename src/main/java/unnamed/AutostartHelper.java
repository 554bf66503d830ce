package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's system settings page, where a device that keeps apps from starting on their
 * own lets the user allow it.
 */
public final class AutostartHelper {
    public static final AutostartHelper INSTANCE = new AutostartHelper();

    public final void open(Context context) {
        // NEW_TASK lets a non-activity context start it. The package URI picks this app's own
        // details page.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
