package com.velbetra.drinkwater.UI;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * The two device checks FeedbackMail writes into its report: whether the app is exempt from
 * battery optimisation, and whether its notifications are enabled.
 */
public final class IntentsForCheckNotification {

    private IntentsForCheckNotification() {
    }

    /**
     * TargetApi only silences the lint check; isIgnoringBatteryOptimizations exists from API 23,
     * so this must run only there and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isIgnoringOptimization(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service reads as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
