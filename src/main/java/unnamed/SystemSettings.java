/*
 * Static helpers that check and open Android system settings for this app's notifications and its
 * battery-optimization exemption. Most of them use the application context from App. Every helper
 * that starts an activity sets FLAG_ACTIVITY_NEW_TASK.
 */
package unnamed;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.velbetra.drinkwater._logic.App;

public final class SystemSettings {
    public static boolean isIgnoringBatteryOptimizations2() {
        Context context = App.getAppContext();
        String packageName = context.getPackageName();
        // The power service is looked up on every call, and the check is for this app's own
        // package name.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(packageName);
    }

    public static boolean areNotificationsEnabled(Context context) {
        // Before Android O there are no notification channels, so notifications count as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        // The runtime POST_NOTIFICATIONS permission exists only from Android 13 (TIRAMISU); on
        // earlier versions it counts as granted.
        boolean arePermissionEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

        boolean areChannelEnabled = true;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel with this id that does not exist counts as disabled, whatever the permission
        // says.
        NotificationChannel channel = manager.getNotificationChannel("reminder_notification_channel_id2");
        if (channel != null) {
            // A channel that the user set to IMPORTANCE_NONE is blocked.
            areChannelEnabled = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return false;
        }

        return arePermissionEnabled && areChannelEnabled;
    }

    public static void openAppDetailsSettings() {
        Context context = App.getAppContext();
        final String packageName = context.getPackageName();
        // The package URI points the details screen at this app.
        context.startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.fromParts("package", packageName, null)));

    }

    public static void openBatteryOptimizationSettings() {
        Context context = App.getAppContext();

        Intent intent = new Intent();
        // Opens the general list of battery-optimization settings rather than a prompt for this
        // app alone.
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static void requestIgnoreBatteryOptimizations() {
        try{
            Context context = App.getAppContext();
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // Asks the system to prompt for exempting this package. Any exception thrown inside
            // the try, including one from starting the activity, is caught and ignored, so the
            // call does not throw.
            intent.setData(Uri.parse("package:" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
        }
    }
}
