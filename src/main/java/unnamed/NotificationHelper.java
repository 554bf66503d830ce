package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.Achievements.AchievementsMapActivity;

public class NotificationHelper {

    /// Request notification permission (for Android 13 and newer)
    ///
    /// @param activity  The calling activity
    /// @param permission  notification permission type
    /// @param onShouldShowRationale  What to do if we should show rationale
    /// @return true if already granted, false if requested via dialog
    public static boolean requestPermissionIfNeeded(
            Activity activity,
            String  permission,
            Runnable onShouldShowRationale
    ) {
        // 1. pre‑Tiramisu: permission doesn’t exist
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33, the permission is reported as granted without asking.
            return true;
        }

        // 2. already granted?
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // 3. show rationale (if we should)
        if (activity.shouldShowRequestPermissionRationale(permission)) {
            // Nothing is requested here; the caller's runnable decides what to show, and false is
            // still returned.
            onShouldShowRationale.run();
        }
        else { // 4. otherwise just ask
            // The result arrives at the activity under this request code; its handler must check
            // for the same number.
            ActivityCompat.requestPermissions(activity, new String[]{ permission }, 23487523);
        }

        // False means not yet granted: either the rationale ran or a request is pending.
        return false;
    }

    /// Open Android’s app settings for the app
    ///
    /// @param activity Source activity
    public static void openAppSettings(Activity activity) {
        // Below API 26, nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name comes from the app context, not from the given activity.
            String packageName = App.getAppContext().getPackageName();

            Intent intent  = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: scheme URI selects which app's details page opens.
            Uri   uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);

            activity.startActivity(intent);
        }
    }

    /// Open the notification settings for your app (specific channel)
    ///
    /// @param activity Source activity
    public static void openNotificationSettings(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageName = App.getAppContext().getPackageName();

            Intent intent = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE,        packageName);
            // Only this channel's page opens; the id must equal the one used when the channel was
            // created.
            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, "reminder_notification_channel_id2");

            activity.startActivity(intent);
        }
    }

    /// Open the main tab activity showing the given fragment.
    ///
    /// @param ctx          Any context (activity or app context)
    /// @param extraStringKey The id of the fragment you are looking for
    public static void openMainTab(
            Context ctx,
            String           extraStringKey
    ) {
        Intent finishActivity = new Intent(ctx, MainTabActivity.class);

        finishActivity.putExtra("fragment_name", extraStringKey);
        // Clears the current task and starts a new one, so the main tab becomes the only activity;
        // NEW_TASK also allows starting from a non-activity context.
        finishActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ctx.startActivity(finishActivity);
    }

    /// Open the achievements map.
    ///
    /// @param ctx Any context (activity or app context)
    /// @param dayReached Value passed to the achievements map
    public static void openAchievementsMap(
            Context ctx,
                     int     dayReached
    ) {
       Intent intent = new Intent(ctx, AchievementsMapActivity.class);

       intent.putExtra(AchievementsMapActivity.EXTRA_ACHIEVED_DAY, dayReached);
       if (!(ctx instanceof Activity)) {
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       }

       ctx.startActivity(intent);
    }

    public static void openStartScreen(Context ctx) {
        AutostartHelper.INSTANCE.open(ctx);
    }

    /// Opens a mail to the support address, as V1's feedback mail does, without its log attachment.
    ///
    /// @param ctx Any context (activity or app context)
    public static void sendEmail(Context ctx) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@feedback.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name) + " Feedback");
        intent = Intent.createChooser(intent, ctx.getString(R.string.app_name));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
