/*
 * Writes one-line reminder events to the Android log under a single tag, at info level for normal
 * steps and error level for failures.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The reminders' log: what the scheduler and the receiver did, in the device log.
 */
public final class Logger {
    /**
     * Filtering the device log by this tag shows only these lines.
     */
    public static final String TAG = "Reminders";

    public static void logNotificationsReset() {
        Log.i(TAG, "notifications reset");
    }

    public static void logAlarmReceived() {
        Log.i(TAG, "alarm received");
    }

    public static void logRescheduleStarted() {
        Log.i(TAG, "reschedule started");
    }

    public static void logRescheduleFinished() {
        Log.i(TAG, "reschedule finished");
    }

    public static void logDrinkFromNotification() {
        Log.i(TAG, "drink from notification");
    }

    public static void logNotificationShown(Context context, boolean duplicated, int slot) {
        // For slot 3 with duplicated true the line reads "notification shown, slot 3 (backup)".
        // Without duplicated, the suffix is empty.
        Log.i(TAG, "notification shown, slot " + slot + (duplicated ? " (backup)" : ""));
    }

    public static void logError(String error) {
        Log.e(TAG, error);
    }
}
