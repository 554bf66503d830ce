package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's battery-optimization settings, where the app can be let run in the
 * background so that its reminders arrive.
 */
public final class BatterySettingsOpener {
    public static final BatterySettingsOpener INSTANCE = new BatterySettingsOpener();

    public final void open(Context context) {
        // NEW_TASK lets a non-activity context start it. This action takes no package URI, so the
        // user picks the app from the list.
        context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
