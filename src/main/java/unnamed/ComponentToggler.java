/*
 * Turns one of the app's own components on or off through the package manager and logs the result,
 * logging any exception instead of letting it escape.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public class ComponentToggler {
    public static final String TAG = Logger.tagFor("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        try {
            // 1 and 2 are the platform's enabled and disabled states, and the trailing 1 is the
            // flag that keeps the app from being killed.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            Logger.get().log(TAG, String.format("%s %s", cls.getName(), z ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger.get().log(TAG, String.format("%s could not be %s", cls.getName(), z ? "enabled" : "disabled"), e);
        }
    }
}
