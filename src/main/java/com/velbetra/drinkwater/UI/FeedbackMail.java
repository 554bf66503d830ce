/*
 * Builds a feedback email with a diagnostics text file attached and opens the system chooser for
 * it. show first has createFeedbackFile fill the file from getLogFile, then wraps the same path
 * from getDirOfLog in a FileProvider URI and attaches it as the stream extra. getLogFile gathers
 * time-zone arithmetic for a fixed 08:00 time, the preferences dump and several
 * notification-related device checks. Each time value is written as raw milliseconds followed by a
 * readable date.
 */
package com.velbetra.drinkwater.UI;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import android.util.Log;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.NotificationData;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class FeedbackMail {

    /**
     * Single file in the app's private files directory, so every feedback run reuses the same
     * path.
     */
    private static final String fileName = "reminders_info.txt";

    public static void show(Context context) {

        String text = context.getResources().getString(R.string.app_name);
        String subject = text + " Feedback";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@feedback.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // The file is written before the URI is handed out so the receiving app reads fresh data;
        // if writing fails, the stack trace is printed and the chooser still opens.
        createFeedbackFile(context);
        // The authority string must match a FileProvider declared with a path that covers the
        // files directory, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.velbetra.drinkwater", getDirOfLog(context));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Log.d(FeedbackMail.class.getSimpleName(), uri.toString());
        // This call replaces the plain text type set earlier, so the chooser lists apps that
        // accept any attachment type.
        intent.setType("*/*");

        intent = Intent.createChooser(intent, context.getResources().getString(R.string.app_name));
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context without a new task fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    private static void createFeedbackFile(Context context) {
        try {
            // Opened without append, so the previous report's content is truncated.
            FileOutputStream os = new FileOutputStream(getDirOfLog(context));
            os.write(getLogFile(context).getBytes());
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getDirOfLog(Context context) {
        return new File(context.getFilesDir() + "/" + fileName);
    }

    private static String getLogFile(Context context) {

        long time = NotificationData.getTimeFromString("08:00").getTime();
        long currentTime = System.currentTimeMillis();
        TimeZone tz = Calendar.getInstance().getTimeZone();

        int absolute = tz.getOffset(currentTime);
        int localOffset = tz.getOffset(time);
        // Drops the remainder of a whole 86,400,000 ms day, giving midnight UTC of today; for
        // example, 90,000,000 becomes 86,400,000.
        long currentDayTimeMs = currentTime - (currentTime % (24 * 60 * 60 * 1000));

        // Adds the 08:00 value to that midnight and corrects it by how much the zone offset at
        // that value differs from the offset now; with offsets of 0 and 3,600,000, the correction
        // is -3,600,000 ms.
        long result = currentDayTimeMs + time + (localOffset - absolute);

        // Each status starts as text naming the minimum API level and is replaced only when the
        // device is new enough to be queried.
        String isIgnoringOptimization = "API < 23";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            isIgnoringOptimization = String.valueOf(IntentsForCheckNotification.isIgnoringOptimization(context));
        }

        String areNotificationsEnabled = "API < 24";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            areNotificationsEnabled = String.valueOf(areNotificationsEnabled(context));
        }

        String isNotificationPolicyAccessGranted = "API < 23";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            isNotificationPolicyAccessGranted = String.valueOf(isNotificationPolicyAccessGranted(context));
        }

        String anotherTestForNotificationEnabled = "API < 19";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            anotherTestForNotificationEnabled = String.valueOf(IntentsForCheckNotification.isNotificationEnabled(context));
        }

        return "currentTime: " + getMsAndRealTime(currentTime) + "\n"
                + "timeZone: " + tz + "\n"
                + "absoluteOffset: " + getMsAndRealTime(absolute) + "\n"
                + "localOffset: " + getMsAndRealTime(localOffset) + "\n"
                + "currentTime % MS: " + getMsAndRealTime(currentDayTimeMs) + "\n"
                + "localTime: " + getMsAndRealTime(time) + "\n"
                + "result: " + getMsAndRealTime(result) + "\n"
                + "\ntoString:\n" + PreferencesHelper.instance().toString()
                + "\n\n\n About Settings:\n"
                + "ignoring Battery: " + isIgnoringOptimization + "\n"
                + "areNotificationsEnabled: " + areNotificationsEnabled + "\n"
                + "anotherTestForNotificationEnabled: " + anotherTestForNotificationEnabled + "\n"
                + "isNotificationPolicyAccessGranted: " + isNotificationPolicyAccessGranted
                ;
    }

    /**
     * Returns whether this app may post notifications; below API 24 it returns false, though
     * getLogFile calls it only on 24 and above.
     */
    @TargetApi(24)
    private static boolean areNotificationsEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return manager.areNotificationsEnabled();
        }
        return false;
    }

    /**
     * Returns whether do-not-disturb policy access is granted to the app; below API 23 it returns
     * false.
     */
    @TargetApi(23)
    private static boolean isNotificationPolicyAccessGranted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return manager.isNotificationPolicyAccessGranted();
        }
        return false;
    }

    private static String getMsAndRealTime(long time) {
        // The %S conversion upper-cases the date text; offsets and the day start also pass through
        // here, so they print as dates near 1970.
        return String.format("%1$d %2$S", time, getDateByMs(time, "dd/MM/yyyy HH:mm:ss"));
    }

    private static String getDateByMs(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // Formatting uses the device's default time zone and locale, so the same instant prints
        // differently on differently configured devices.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
