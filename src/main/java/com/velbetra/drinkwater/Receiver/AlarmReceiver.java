/*
 * Handles each reminder alarm. It logs a drink when the broadcast came from a notification button,
 * decides whether to show a reminder, and re-arms one alarm. The alarm is always the same
 * PendingIntent for this receiver with request code 0, and it is cancelled before every re-arm, so
 * at most one is pending. The next fire time is kept in AppSettings by setNextAlarmTime, and
 * scheduleAlarm reads it. scheduleNext and scheduleIfDue are public, so other code, such as the
 * time picker, can reschedule from the current settings.
 */
package com.velbetra.drinkwater.Receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.velbetra.drinkwater.Activity.MainTabActivity;
import com.velbetra.drinkwater.R;

import java.util.Date;
import java.util.Locale;
import java.util.Random;

import unnamed.AppSettings;
import unnamed.DayRecord;
import unnamed.DrinkLog;
import unnamed.NotificationUtil;
import unnamed.ProState;
import unnamed.WidgetUpdater;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The array must not be empty, because Random.nextInt(0) throws.
     */
    private static String randomMessage(Context context) {
        Random rand = new Random();
        String[] personArray = context.getResources().getStringArray(R.array.today_you_drank);
        return personArray[rand.nextInt(personArray.length)];
    }

    /**
     * Reschedules without any check: it marks now as the last notification, sets the next time to
     * now plus the chosen interval, tells the tabs, and arms the alarm.
     */
    public static void scheduleNext(Context context, AppSettings settings) {
        cancelAlarm(context);
        settings.updateDay();
        settings.setLastNotificationTime(System.currentTimeMillis());
        computeNextInterval(settings);
        notifyTabChanged(context);
        scheduleAlarm(context, settings);
    }

    /**
     * Moves the next time forward only when the settings report the alarm due; otherwise it
     * re-arms at the next time already stored.
     */
    public static void scheduleIfDue(Context context, AppSettings settings) {
        cancelAlarm(context);
        settings.updateDay();
        if (settings.isAlarmDue()) {
            settings.setLastNotificationTime(System.currentTimeMillis());
            computeNextInterval(settings);
            notifyTabChanged(context);
        }
        scheduleAlarm(context, settings);
    }

    private static android.app.PendingIntent alarmIntent(Context context) {
        // The same request code and intent give a matching PendingIntent, so cancelAlarm can
        // cancel an alarm set by scheduleAlarm.
        return android.app.PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }

    private static void cancelAlarm(Context context) {
        android.app.PendingIntent pending = alarmIntent(context);
        ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
        // Cancelling the PendingIntent as well as the alarm also voids it.
        pending.cancel();
    }

    private static void scheduleAlarm(Context context, AppSettings settings) {
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        android.app.PendingIntent alarm = alarmIntent(context);

        // From API 23 the alarm can fire in Doze; API 19 to 22 use setExact; older versions use
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, settings.getNextAlarmTime(), alarm);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, settings.getNextAlarmTime(), alarm);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, settings.getNextAlarmTime(), alarm);

        Date date1 = new Date(settings.getNextAlarmTime());
        new StringBuilder("createAlarm(Next Notification) : ").append(date1.toString());
    }

    /**
     * Precedence: a fixed interval wins, then a positive repeat interval when repeat is enabled,
     * otherwise the base interval. Example: with repeat on at 30 minutes, 1,800,000 ms is added to
     * now.
     */
    private static long computeNextInterval(AppSettings settings) {
        long interval = settings.getInterval();
        if (settings.isFixedInterval())
            interval = settings.getFixedInterval();
        else if (settings.isRepeatEnabled() && settings.getRepeatInterval() > 0)
            interval = settings.getRepeatInterval();
        settings.setNextAlarmTime(System.currentTimeMillis() + interval);
        return interval;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A partial wake lock keeps the CPU awake through the database and notification work, and
        // it is released at the end on both branches.
        PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmReceiver");
        wakeLock.acquire();
        AppSettings settings = new AppSettings(context);
        // With notifications off, no drink is logged, nothing is shown and the alarm is not
        // re-armed.
        if (settings.isNotificationEnabled()) {
            String action = intent.getAction();

            // These action strings are the ones createActionIntent puts on the button intents; the
            // index is 0 for glass, 1 for cup and 2 for bottle.
            if ("Notification.actionGlass".equals(action))
                logDrink(context, 0);

            else if ("Notification.actionCup".equals(action))
                logDrink(context, 1);

            else if ("Notification.actionBottle".equals(action))
                logDrink(context, 2);

            // The action is cleared after it is handled, so this intent can be reused as the
            // template for new buttons without a stale action.
            cancelNotifications(context);
            intent.setAction(null);
            DrinkLog drinkLog = new DrinkLog(context);
            drinkLog.openReadable();
            // Reads today's record, found by the day start setting, to get the last logged drink
            // and the amounts.
            DayRecord dayRecord = drinkLog.getDay(AppSettings.getInstance().getDayStart());
            drinkLog.close();
            long loggedLast = dayRecord.lastDrinkTime;
            long nextRemind = settings.getInterval();
            if (settings.isFixedInterval())
                nextRemind = settings.getFixedInterval();
            else if (settings.isRepeatEnabled() && settings.getRepeatInterval() > 0) {
                long lastDrink;
                long now = System.currentTimeMillis();

                // Uses the later of the logged drink and the drink time in the settings, so a
                // drink in either place resets the countdown.
                lastDrink = Math.max(loggedLast, settings.getLastDrinkTime());
                long elapsed = now - lastDrink;

                // Example with a 60 minute repeat: a drink 40 minutes ago leaves 20 minutes, while
                // a drink 70 minutes ago gives minus 10, so the reminder is already due.
                nextRemind = settings.getRepeatInterval() - elapsed;
            }

            // add the interval again when the reminder is already due
            settings.setNextAlarmTime((nextRemind > 0 ? nextRemind : settings.getRepeatInterval()) + System.currentTimeMillis());

            // A notification is shown when simple mode has repeat on, when the interval is fixed,
            // or when a repeat reminder is due and the goal checks do not suppress it.
            boolean showNotification = false;

            if (settings.isSimpleMode() && settings.isRepeatEnabled())
                showNotification = true;
            else if (settings.isFixedInterval() || nextRemind <= 0) {
                if (settings.isFixedInterval())
                    showNotification = true;
                else if (settings.getRepeatInterval() > 0 && settings.isRepeatEnabled()) {
                    float reached = dayRecord.getAmount(AppSettings.getInstance().getUnitsId());
                    boolean pastGoal = settings.hasReachedGoal(dayRecord.total);
                    // A due repeat reminder is suppressed when the goal is reached, or when
                    // progress is at least 1 and the settings say the daily period has passed.
                    if (pastGoal || (settings.getProgress(reached, 0) >= 1 && settings.isPastDaily()))
                        showNotification = false;
                    else
                        showNotification = true;
                }
            }
            if (showNotification) {
                // ProState is initialised before isPro is read.
                ProState.init(context);
                boolean isApp = ProState.isPro();

                boolean pSound = AppSettings.getInstance().isQuickDrinkEnabled();
                // Quick drink buttons are only added outside simple mode
                if (!settings.isSimpleMode() && (isApp || pSound)) {

                    // Switches the resources to the chosen language so the notification strings
                    // load in it.
                    Configuration configuration = new Configuration();
                    configuration.locale = new Locale(settings.getLanguage());
                    context.getResources().updateConfiguration(configuration, null);

                    Intent intentToMain = new Intent(context, MainTabActivity.class);
                    intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent tapIntent = PendingIntent.getActivity(context, 0, intentToMain, 0);

                    String message = String.format(randomMessage(context));
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_poring);

                    // Only glass and cup buttons are added here, each labelled with its amount and
                    // unit.
                    String glassText = buildActionText(context, AppSettings.getInstance(), 0);
                    // This intent now has a null action, and createActionIntent puts that back
                    // after building each button.
                    PendingIntent glassAction = createActionIntent(context, intent, 0);
                    String cupText = buildActionText(context, AppSettings.getInstance(), 1);
                    PendingIntent cupAction = createActionIntent(context, intent, 1);

                    NotificationUtil.Builder builder = new NotificationUtil.Builder(context);
                    builder.contentIntent = tapIntent;
                    NotificationUtil.Builder iconBuilder = builder.setSmallIcon(R.drawable.ic_stat_name);
                    iconBuilder.largeIcon = bitmap;
                    android.app.Notification notification = iconBuilder
                            .setTicker(context.getString(R.string.water_time))
                            .autoCancel()
                            .setContentTitle(context.getString(R.string.water_time))
                            .setContentText(message)
                            .setSound(Uri.parse(settings.getSoundUri()))
                            .addAction(R.drawable.stats_glass, glassText, glassAction)
                            .addAction(R.drawable.stats_cup, cupText, cupAction)
                            .build();
                    // Vibration is added to the defaults after build, so it is combined with the
                    // custom sound.
                    if (settings.isVibrateEnabled()) {
                        notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
                    }

                    NotificationManager notifyMgr = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Id 1 is used every time, so a new reminder replaces the one before it.
                    notifyMgr.notify(1, notification);

                } else {
                    // Same notification as above but without drink buttons, for simple mode or
                    // when neither pro nor quick drink is enabled.
                    Configuration configuration = new Configuration();
                    configuration.locale = new Locale(settings.getLanguage());
                    context.getResources().updateConfiguration(configuration, null);

                    Intent intentToMain = new Intent(context, MainTabActivity.class);
                    intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent tapIntent = PendingIntent.getActivity(context, 0, intentToMain, 0);

                    String message = String.format(randomMessage(context));
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_poring);

                    NotificationUtil.Builder builder = new NotificationUtil.Builder(context);
                    builder.contentIntent = tapIntent;
                    NotificationUtil.Builder iconBuilder = builder.setSmallIcon(R.drawable.ic_stat_name);
                    iconBuilder.largeIcon = bitmap;
                    android.app.Notification notification = iconBuilder
                            .setTicker(context.getString(R.string.water_time))
                            .autoCancel()
                            .setContentTitle(context.getString(R.string.water_time))
                            .setContentText(message)
                            .setSound(Uri.parse(settings.getSoundUri()))
                            .build();

                    if (settings.isVibrateEnabled()) {
                        notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
                    }

                    NotificationManager notifyMgr = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notifyMgr.notify(1, notification);
                }

                // Records the time shown and lets the settings update their own state for a shown
                // notification.
                settings.setLastNotificationTime(System.currentTimeMillis());
                settings.onNotificationShown();
            }
            notifyTabChanged(context);
            // The next time was stored above; scheduleIfDue keeps it unless the settings report
            // the alarm due, and arms the alarm either way.
            scheduleIfDue(context, settings);
            Date date1 = new Date(settings.getNextAlarmTime());
            new StringBuilder("onReceive(Next Notification) : ").append(date1.toString());
        }
        wakeLock.release();
    }

    private static void logDrink(Context context, int drinkTypeIndex) {
        int amount = AppSettings.getInstance().getDrinkAmount(drinkTypeIndex);
        // The amount in ml is rounded up. Example: 8 times 29.57 is 236.56, which is stored as
        // 237.
        int amountInMl = (int) Math.ceil(amount * AppSettings.getInstance().getDrinkFactor(drinkTypeIndex));

        int dayStartMinute = AppSettings.getInstance().getDayStart();

        int goal = AppSettings.getInstance().getGoal();
        int unitsId = AppSettings.getInstance().getUnitsId();

        DrinkLog drinkLog = new DrinkLog(context);
        drinkLog.openWritable();
        drinkLog.addDrink(dayStartMinute, drinkTypeIndex, amount, goal, amountInMl, unitsId);
        drinkLog.close();

        // Refreshes the widget and sends a broadcast for the home screen to reload after the
        // write.
        WidgetUpdater.update(context);
        Intent refreshHomeIntent = new Intent("Main.NOTIFICATION");
        context.sendBroadcast(refreshHomeIntent);

    }

    private static String buildActionText(Context context, AppSettings settings, int drinkTypeIndex) {
        return settings.getDrinkAmountText(drinkTypeIndex) + " " + context.getString(settings.getUnitsLabelId());
    }

    /**
     * The shared intent gets an action for a moment, a broadcast PendingIntent is made, and the
     * action is then put back. Each drink has its own request code and action, so the buttons do
     * not overwrite each other. Unknown indexes fall back to glass.
     */
    private static android.app.PendingIntent createActionIntent(Context context, Intent intent, int drinkTypeIndex) {
        String previousAction = intent.getAction();
        PendingIntent button;
        switch (drinkTypeIndex) {
            case 0:
                button = PendingIntent.getBroadcast(context, R.integer.potableGlassId,
                        intent.setAction("Notification.actionGlass"), 0);
                break;
            case 1:
                button = PendingIntent.getBroadcast(context, R.integer.potableCupId,
                        intent.setAction("Notification.actionCup"), 0);
                break;
            case 2:
                button = PendingIntent.getBroadcast(context, R.integer.potableBottleId,
                        intent.setAction("Notification.actionBottle"), 0);
                break;
            default:
                button = PendingIntent.getBroadcast(context, R.integer.potableGlassId,
                        intent.setAction("Notification.actionGlass"), 0);
                break;
        }
        intent.setAction(previousAction);
        return button;
    }

    /**
     * cancelAll removes every notification this app has posted, not only the reminder.
     */
    public static void cancelNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    private static void notifyTabChanged(Context context) {
        // Tells listeners for "Tab.waterBroadcast" that the reminder state has changed.
        Intent intent = new Intent("Tab.waterBroadcast");
        context.sendBroadcast(intent);
    }

}
