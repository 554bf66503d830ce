/*
 * Runs the drink reminder cycle on alarms. A rebuild in scheduleAlarms fills ten slots, 0 to 9.
 * Each slot gets a main alarm and a backup 5 minutes later, and the slot's time is stored in
 * preferences. onReceive does its work on the IO executor: handleAction takes a tapped
 * notification action; otherwise a reminder or special-offer notification is posted unless
 * lastNotifiedTime is under 15 minutes old, and scheduling continues from the next slot index.
 * Preferences hold the shared state: current slot index, per-slot times, last notified time and
 * the reschedule-forced flag that makes scheduleAlarms rebuild instead of keeping the armed
 * alarms.
 */
package com.velbetra.drinkwater._logic.Notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.velbetra.drinkwater.Components.UI.EmotionImageView;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AdFreeState;
import unnamed.AdLauncher;
import unnamed.AdsManager;
import unnamed.AppGraph;
import unnamed.Calculator;
import unnamed.CalculatorFactory;
import unnamed.Checks;
import unnamed.Connectivity;
import unnamed.DrinkMessages;
import unnamed.DrinkPlan;
import unnamed.DrinkProgress;
import unnamed.DrinkRecorder;
import unnamed.DrinkType;
import unnamed.GoogleFitComponent;
import unnamed.Logger;
import unnamed.LocaleUtils;
import unnamed.MessageBuilder;
import unnamed.Notifier;
import unnamed.OfferSchedule;
import unnamed.ServiceLocator;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * These are the extra keys that createAlarmIntent attaches; onReceive reads the duplicate flag
     * and the slot index back from the delivered intent.
     */
    public static String EXTRA_CAN_NOTIFY = "CAN_NOTIFY";
    public static String EXTRA_DUPLICATED = "DUPLICATED";
    public static String EXTRA_CALCULATED_NOTIFICATION = "CALCULATED_NOTIFICATION";

    /**
     * The request code is the slot index, or index + 10 for the backup alarm (slot 2 gives 2 and
     * 12). Extras do not distinguish PendingIntents, so the request code keeps slots apart.
     */
    public static PendingIntent createAlarmIntent(Context context, boolean canNotify, boolean isDuplicateAlarm, int calculatedNotification) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(EXTRA_CAN_NOTIFY, canNotify);
        intent.putExtra(EXTRA_DUPLICATED, isDuplicateAlarm);
        intent.putExtra(EXTRA_CALCULATED_NOTIFICATION, calculatedNotification);

        int requestCode = calculatedNotification;

        if (isDuplicateAlarm)
            requestCode = calculatedNotification + 10;

        // Without FLAG_UPDATE_CURRENT, a second call for a request code that is still held returns
        // that PendingIntent with its first extras; a rebuild cancels every one first, so re-armed
        // slots carry fresh extras.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createDeletedIntent(Context context) {
        // Dismissing the reminder broadcasts this action to NotificationReceiver, not back to this
        // receiver.
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction("notification.deleted");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static NotificationCompat.Builder createChannelBuilder(Context context) {
        // Reminder and special-offer notifications are both built here, so they share this channel
        // id.
        return new NotificationCompat.Builder(context, "reminder_notification_channel_id2");
    }

    public static void resetNotifications(Context context) {
        // The forced flag is set only when it was off and cleared afterwards only in that case, so
        // a caller that had already forced a reschedule keeps its flag.
        boolean forceReschedule = false;

        if (!AppGraph.INSTANCE.getPreferences().isRescheduleForced()) {
            forceReschedule = true;
            AppGraph.INSTANCE.getPreferences().setRescheduleForced(true);
        }

        // With the flag on and reminders enabled, scheduleAlarms skips its keep-existing check and
        // rebuilds every slot; the shown reminder is removed afterwards.
        scheduleNext(context);

        if (forceReschedule)
            AppGraph.INSTANCE.getPreferences().setRescheduleForced(false);

        cancelNotification(context);

        Logger.logNotificationsReset();
    }

    /**
     * Being synchronized static, it locks the class, the same monitor scheduleAlarms uses, so two
     * reschedules never interleave; the lock is reentrant for the nested call.
     */
    public synchronized static void scheduleNext(Context context) {

        // Resumes from the stored slot index; the shared calculator is given the current time
        // before progress and schedule are built from the user settings.
        int calculatedNotification = AppGraph.INSTANCE.getPreferences().getNotificationIndex();

        Calculator calculator = AppGraph.INSTANCE.getCalculator();
        calculator.setCurrentTime(System.currentTimeMillis());
        CalculatorFactory calculatorFactory = AppGraph.INSTANCE.getCalculatorFactory();
        DrinkProgress progress = calculatorFactory.createProgress(AppGraph.INSTANCE.getUserSettings());
        OfferSchedule schedule = calculatorFactory.createSchedule(AppGraph.INSTANCE.getUserSettings());

        scheduleAlarms(context, progress, schedule, calculatedNotification);
    }

    public static void showSpecialOfferNotification(Context context) {
        // region set phone app language
        Configuration config = new Configuration();
        // Applies the app's chosen language to the resources so the strings below are read in it.
        config.locale = new Locale(LocaleUtils.getLanguage(context));
        context.getResources().updateConfiguration(config, null);
        // endregion

        Intent specialOfferIntent = new Intent(context, MainTabActivity.class);
        // CLEAR_TASK with NEW_TASK opens MainTabActivity as the root of a fresh task when the
        // notification is tapped.
        specialOfferIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        specialOfferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, specialOfferIntent, PendingIntent.FLAG_IMMUTABLE);

        String title = context.getString(R.string.subs_new_special_offer_banner_4);
        String info = context.getString(R.string.subs_new_special_offer_banner_5);
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notif_gift_avocado);

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = createChannelBuilder(context);
        builder.setContentIntent(resultPendingIntent);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setLargeIcon(largeBitmap);
        builder.setTicker(title);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText((CharSequence) info);
        builder.setSound(Uri.parse(AppGraph.INSTANCE.getPreferences().getSoundUri()));
        Notification notification = builder.build();

        if (AppGraph.INSTANCE.getPreferences().isVibrationEnabled())
            notification.defaults |= Notification.DEFAULT_VIBRATE;

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmReceiver:onReceive");
            wakeLock.acquire();
            try {
                // Id 1 is also the reminder's id, so either notification replaces the other and
                // cancelNotification removes whichever is shown; the wake lock covers only the
                // post.
                mgr.notify(1, notification);
            } finally {
                wakeLock.release();
            }
            // Reached only when posting succeeded: a SecurityException skips this and leaves the
            // 15-minute gate in onReceive as it was.
            AppGraph.INSTANCE.getPreferences().setLastNotifiedTime(System.currentTimeMillis());
        } catch (SecurityException ex) {
            Logger.logError(ex.getClass().getName());
        }
    }

    public static void cancelAlarms(Context context) {

        // Request codes 0 to 19 cover the main alarms of slots 0 to 9 and their backups at 10 to
        // 19. Extras play no part in PendingIntent matching, so the intent built with index 12
        // matches slot 2's backup even though it is not flagged as a duplicate.
        for (int i = 0; i <= 19; i++) {

            PendingIntent alarmIntent = AlarmReceiver.createAlarmIntent(context, false, false, i);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
            // Cancelling the PendingIntent itself, not only the alarm, drops the held one, so the
            // next getBroadcast for this code builds a new one.
            alarmIntent.cancel();
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        Logger.logAlarmReceived();

        // All the work, the reschedule included, runs on the IO executor rather than the broadcast
        // thread.
        App.getIoExecutor().execute(() -> {

            // Nothing happens while reminders are disabled or the mode is negative; action-button
            // taps are ignored then too, since they are handled inside this check.
            if (AppGraph.INSTANCE.getPreferences().isEnabled() && AppGraph.INSTANCE.getPreferences().getMode() >= 0) {

                AppGraph.INSTANCE.getSpecialOffer().update();

                Calculator calculator = AppGraph.INSTANCE.getCalculator();
                calculator.setCurrentTime(System.currentTimeMillis());
                CalculatorFactory calculatorFactory = AppGraph.INSTANCE.getCalculatorFactory();

                DrinkProgress progress = calculatorFactory.createProgress(AppGraph.INSTANCE.getUserSettings());
                OfferSchedule schedule = calculatorFactory.createSchedule(AppGraph.INSTANCE.getUserSettings());

                boolean duplicatedAlarm = intent.getBooleanExtra(EXTRA_DUPLICATED, false);
                // An intent without the slot extra is treated as slot 9.
                int calculatedNotification = intent.getIntExtra(EXTRA_CALCULATED_NOTIFICATION, 9);

                // Any non-null action ends the work here, with no notification and no slot
                // advance.
                if (handleAction(context, intent, progress))
                    return;

                // 15 * 60 * 1000 is 900,000 ms. A posted reminder and a rebuild both set
                // lastNotifiedTime, so a backup that still fires at 10:05 after a reminder posted
                // at 10:00 is dropped: 5 minutes is under 15. This return also skips the advance
                // below.
                if (System.currentTimeMillis() - AppGraph.INSTANCE.getPreferences().getLastNotifiedTime() < 15 * 60 * 1000)
                    return;

                if (AppGraph.INSTANCE.getSpecialOffer().shouldShowNotification()) {
                    showSpecialOfferNotification(context);
                    AppGraph.INSTANCE.getSpecialOffer().onNotificationShown();
                } else {
                    showNotification(context, calculator, progress, intent, duplicatedAlarm, calculatedNotification);
                }


                // The stored index advances first because scheduleAlarms reads the stored time for
                // the stored index when it decides whether to keep the armed alarms.
                AppGraph.INSTANCE.getPreferences().setNotificationIndex(calculatedNotification + 1);
                scheduleAlarms(context, progress, schedule, calculatedNotification + 1);
            }
        });
    }

    public static void scheduleAlarm(Context context, long setTime, boolean canNotify, int calculatedNotification) {
        // The slot's time is stored first; scheduleAlarms reads it back to judge whether a rebuild
        // is needed.
        AppGraph.INSTANCE.getPreferences().setAlarmTime(calculatedNotification, setTime);

        PendingIntent alarmIntent = AlarmReceiver.createAlarmIntent(context, true, false, calculatedNotification);
        // The backup uses request code slot + 10 and is set 5 minutes (300,000 ms) after the main
        // alarm.
        PendingIntent delayAlarmIntent = AlarmReceiver.createAlarmIntent(context, true, true, calculatedNotification);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Marshmallow and later use setExactAndAllowWhileIdle so the alarm fires on time even in
        // Doze; KitKat to Lollipop use setExact, and older releases use set, which was exact
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, setTime, alarmIntent);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, setTime + 5 * 60 * 1000, delayAlarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, setTime, alarmIntent);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, setTime + 5 * 60 * 1000, delayAlarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, setTime, alarmIntent);
            alarmManager.set(AlarmManager.RTC_WAKEUP, setTime + 5 * 60 * 1000, delayAlarmIntent);
        }
    }

    public synchronized static void scheduleAlarms(Context context, DrinkProgress progress, OfferSchedule schedule, int calculatedNotification) {

        Calculator calculator = AppGraph.INSTANCE.getCalculator();
        DrinkPlan plan = AppGraph.INSTANCE.getPreferences().getPlan(AppGraph.INSTANCE.getSettings());

        long currTime = System.currentTimeMillis();

        boolean alarmIsEnabled = AppGraph.INSTANCE.getPreferences().isEnabled() && AppGraph.INSTANCE.getPreferences().getMode() >= 0;
        if (!alarmIsEnabled)
            return;

        // This reads the time stored for the stored index, not for calculatedNotification;
        // onReceive stores the advanced index first, so the two agree there.
        long oldScheduledAlarmTime = AppGraph.INSTANCE.getPreferences().getAlarmTime(AppGraph.INSTANCE.getPreferences().getNotificationIndex());

        boolean notAMinuteAlarm = oldScheduledAlarmTime >= System.currentTimeMillis();
        // The armed alarms are kept only when the stored time is still ahead, the slot index is 5
        // or below and no rebuild is forced; a slot above 5 or a stored time already past always
        // rebuilds.
        if (notAMinuteAlarm && calculatedNotification <= 5 && !AppGraph.INSTANCE.getPreferences().isRescheduleForced()) {
            long offeredAlarmTime = calculator.getAlarmTime(progress, schedule, currTime, 0);

            // don't reschedule: if canDrink NO in offered time
            if (!calculator.canDrink(plan, offeredAlarmTime))
                return;

            long offsetWindow = 10;
            // The gap between stored and offered times in minutes: stored 14:00 and offered 14:07
            // gives 7, under 10, so the alarms stay; offered 14:12 gives 12 and a rebuild.
            boolean smallOffsetTimeWindow = TimeUnit.MILLISECONDS.toMinutes(Math.abs(oldScheduledAlarmTime - offeredAlarmTime)) < offsetWindow;

            // don't reschedule: if it will change less then 10 minutes
            if (smallOffsetTimeWindow)
                return;
        }

        // this a place when is set new alarms
        Logger.logRescheduleStarted();
        // Every slot is cleared before re-arming, and lastNotifiedTime is set to now, which makes
        // onReceive skip any alarm delivered in the next 15 minutes.
        AlarmReceiver.cancelAlarms(context);
        AppGraph.INSTANCE.getPreferences().setLastNotifiedTime(currTime);

        int increment = 0;
        long nexSoundSetTime;
        boolean canDrink;

        // Arms up to eight slots, 0 to 7, at successive calculator times and stops at the first
        // time canDrink rejects; that rejected time is not armed but stays in nexSoundSetTime. If
        // all eight pass, nexSoundSetTime holds slot 7's time and increment is 8.
        do {

            nexSoundSetTime = calculator.getAlarmTime(progress, schedule, currTime, increment);
            canDrink = calculator.canDrink(plan, nexSoundSetTime);

            if (canDrink) {
                scheduleAlarm(context, nexSoundSetTime, canDrink, increment);
                increment++;
            }

        } while (canDrink && increment < 8);

        plan = AppGraph.INSTANCE.getPreferences().getPlan(AppGraph.INSTANCE.getSettings());

        long extraOffset = calculator.getExtraOffset(plan, nexSoundSetTime);
        // The remaining slots start at the last computed time plus the calculator's extra offset.
        long startTimeToSleep = nexSoundSetTime + extraOffset;
        long length10HoursToSleep = plan.repeatInterval;
        int extraPastTime = 0;

        // fill the remaining alarm slots up to index 9
        do {
            // Slot increment + k gets start + k × repeatInterval: if the first loop stopped at 5,
            // slots 5 to 9 get start through start + 4 × interval. Together with the first loop,
            // each rebuild arms every slot from 0 to 9 exactly once.
            nexSoundSetTime = startTimeToSleep + length10HoursToSleep * extraPastTime;

            scheduleAlarm(context, nexSoundSetTime, true, increment);

            extraPastTime++;
        } while (++increment <= 9);

        AppGraph.INSTANCE.getPreferences().setLastScheduleTime(System.currentTimeMillis());
        // Slot 0 now holds the next alarm, so the stored index restarts there.
        AppGraph.INSTANCE.getPreferences().setNotificationIndex(0);

        Logger.logRescheduleFinished();
    }

    // returns true if the intent carried a notification action
    public static boolean handleAction(Context context, Intent intent, DrinkProgress progress) {
        String action = intent.getAction();

        // Any non-null action counts as handled, including an unlisted one, which logs nothing but
        // still reaches the ad step.
        boolean canCancel = action != null;
        if (canCancel) {

            int GLASS = 1;
            int CUP = 2;
            int BOTTLE = 3;
            int ONE_MORE_TIME = 4;
            int UNKNOWN = -1;

            int actionType;
            switch (action) {
                case "com.velbetra.drinkwaterNotification.actionGlass":
                    actionType = GLASS;
                    break;
                case "com.velbetra.drinkwaterNotification.actionCup":
                    actionType = CUP;
                    break;
                case "com.velbetra.drinkwaterNotification.actionBottle":
                    actionType = BOTTLE;
                    break;
                case "com.velbetra.drinkwaterNotification.actionDelay":
                    actionType = ONE_MORE_TIME;
                    break;
                default:
                    actionType = UNKNOWN;
            }

            // Glass and cup log a drink and go on to the ad step; bottle logs and then resets
            // notifications, and delay only resets them, both returning without ads.
            if (actionType == GLASS) {
                logDrink(context, 1);
            } else if (actionType == CUP) {
                logDrink(context, 2);
            } else if (actionType == BOTTLE) {
                logDrink(context, 3);
                resetNotifications(context);
                return canCancel;
            } else if (actionType == ONE_MORE_TIME) {
                resetNotifications(context);
                return canCancel;
            }

            // In the ad step, a pending day launches an ad. Failing that, a user who is offline
            // and not ad-free gets only a logged event, and anyone else gets an ad only once the
            // goal is reached.
            boolean allowed = Checks.isGoalReached(progress.getProgressFraction(progress.getAmount()));

            if (AppGraph.INSTANCE.getDayInfo().isPending())
                AdLauncher.launch(context);
            else if (!AdFreeState.isAdFree() && !Connectivity.isOnline())
                AdsManager.logEvent(AdsManager.Placement.INSTEAD_ADS, AdsManager.AdType.FULLSCREEN_ADS);
            else if (allowed)
                AdLauncher.launch(context);
        }

        intent.setAction(null);

        return canCancel;
    }

    public static void logDrink(Context context, int drinkType) {
        // Records the drink, refreshes through Notifier, then broadcasts the Main tab update
        // action.
        Logger.logDrinkFromNotification();
        DrinkRecorder.addDrink(App.getMainStore(), AppGraph.INSTANCE.getPreferenceStore(), AppGraph.INSTANCE.getPreferences(), drinkType);
        Notifier.update(context);

        Intent updateTabMain = new Intent("com.velbetra.drinkwaterMain.UPDATE_TAB_MAIN_ACTION");
        context.sendBroadcast(updateTabMain);
    }

    /**
     * Each button gets a distinct request code (1, 2, 3, 0) along with its action, on a copy of
     * the alarm intent: the PendingIntent may hold the Intent it is given, and alarmIntent stays as it is.
     */
    public static PendingIntent createActionIntent(Context context, Intent alarmIntent, int drinkType) {
        PendingIntent intent;
        if (drinkType == 1) {
            intent = PendingIntent.getBroadcast(context, 1, new Intent(alarmIntent).setAction("com.velbetra.drinkwaterNotification.actionGlass"), PendingIntent.FLAG_IMMUTABLE);
        } else if (drinkType == 2) {
            intent = PendingIntent.getBroadcast(context, 2, new Intent(alarmIntent).setAction("com.velbetra.drinkwaterNotification.actionCup"), PendingIntent.FLAG_IMMUTABLE);
        } else if (drinkType == 3) {
            intent = PendingIntent.getBroadcast(context, 3, new Intent(alarmIntent).setAction("com.velbetra.drinkwaterNotification.actionBottle"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Any other drinkType, including the 0 that showNotification passes for postpone,
            // becomes the delay action.
            intent = PendingIntent.getBroadcast(context, 0, new Intent(alarmIntent).setAction("com.velbetra.drinkwaterNotification.actionDelay"), PendingIntent.FLAG_IMMUTABLE);
        }
        return intent;
    }

    public static Bitmap createProgressIcon(Context context, Calculator calculator, DrinkProgress progress) {
        int emotionIconResourceId = EmotionImageView.getEmotionIcon(calculator, progress);
        Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), emotionIconResourceId);

        // Create a square bitmap large enough for the original image.
        int newSize = Math.max(bitmapOriginal.getWidth(), bitmapOriginal.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // The 16 px ring is inset 16 px from the edge, and the progress oval below uses the same
        // inset, so the arc traces the ring.
        paint.setColor(context.getResources().getColor(R.color.notification_circle));
        paint.setStrokeWidth(16);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // Draw circle.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, (int) (bitmap.getHeight() / 2 - 16), paint);

        paint.setColor(context.getResources().getColor(R.color.notification_progress));

        // The fraction is capped at 1, so a passed goal shows a full ring. A fraction of 0.4 gives
        // a 144-degree sweep, drawn clockwise from the top (270).
        float drinkProgress = Math.min(1f, progress.getProgressFraction(progress.getAmount()));
        int sweep = Math.round(drinkProgress * 360f);

        RectF oval = new RectF();
        oval.set(16, 16, bitmap.getWidth() - 16, bitmap.getHeight() - 16);
        // arc for circle progress
        canvas.drawArc(oval, 270, sweep, false, paint);


        Rect src = new Rect(0, 0, bitmapOriginal.getWidth(), bitmapOriginal.getHeight());

        // Calculate free space to center the image inside circle.
        int leftDelta = (newSize - bitmapOriginal.getWidth()) / 2;
        // Centres the original in the square: a 120 by 100 image gives a 120 square, leftDelta 0
        // and topDelta 10.
        int topDelta = (newSize - bitmapOriginal.getHeight()) / 2;

        Rect dst = new Rect(leftDelta, topDelta, leftDelta + bitmapOriginal.getWidth(), topDelta + bitmapOriginal.getHeight());

        // Draw image bitmap to center of the new bitmap.
        canvas.drawBitmap(bitmapOriginal, src, dst, null);

        return bitmap;
    }

    public static void showNotification(Context context, Calculator calculator, DrinkProgress progress, Intent intent, boolean isDuplicateAlarm, int calculatedNotification) {

        // region set phone app language
        Configuration config = new Configuration();
        config.locale = new Locale(LocaleUtils.getLanguage(context));
        context.getResources().updateConfiguration(config, null);
        // endregion

        Intent servicesIntent = new Intent(context, MainTabActivity.class);
        servicesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        servicesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The special-offer notification also uses request code 0 with an equal MainTabActivity
        // intent, and flags take no part in matching, so both resolve to one PendingIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, servicesIntent, PendingIntent.FLAG_IMMUTABLE);

        String info = DrinkMessages.randomDrinkMessage(context);

        Bitmap largeBitmap = createProgressIcon(context, calculator, progress);

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = context.getString(R.string.water_time);

        NotificationCompat.Builder builder = createChannelBuilder(context);
        builder.setContentIntent(resultPendingIntent);
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setLargeIcon(largeBitmap);
        builder.setTicker(title);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText((CharSequence) info);
        builder.setSound(Uri.parse(AppGraph.INSTANCE.getPreferences().getSoundUri()));

        // Buttons are added only when a triggering intent is given; each button's PendingIntent
        // wraps a copy of it with its own action.
        if (intent != null) {
            int lastGlassIndex = AppGraph.INSTANCE.getPreferences().getLastGlassIndex();
            // The glass button offers the drink type after the last one used, capped at ordinal 2,
            // and the cup button offers the next: last index 0 gives 1 and 2, last index 5 gives 2
            // and 3. Those ordinals go to createActionIntent as drinkType, where 1, 2 and 3 become
            // glass, cup and bottle, so DrinkType needs at least four constants.
            int glassVolumIndex = Math.min(lastGlassIndex + 1, 2);
            DrinkType glass = DrinkType.values()[glassVolumIndex];
            String glassVolum = DrinkRecorder.getVolumeText(AppGraph.INSTANCE.getPreferenceStore(), AppGraph.INSTANCE.getPreferences().getUnitSystem(), glass, context);
            DrinkType cup = DrinkType.values()[glassVolumIndex + 1];
            String cupVolum = DrinkRecorder.getVolumeText(AppGraph.INSTANCE.getPreferenceStore(), AppGraph.INSTANCE.getPreferences().getUnitSystem(), cup, context);

            builder.setDeleteIntent(createDeletedIntent(context));

            builder.addAction(glass.getIconRes(), glassVolum, AlarmReceiver.createActionIntent(context, intent, glassVolumIndex));
            builder.addAction(cup.getIconRes(), cupVolum, AlarmReceiver.createActionIntent(context, intent, glassVolumIndex + 1));
            builder.addAction(0, context.getString(R.string.onboarding_new_push_postpone), AlarmReceiver.createActionIntent(context, intent, 0));

            // When the GoogleFitComponent manager reports sync enabled, the same title and text
            // also go to Notifier.send; the check runs on the IO executor.
            App.getIoExecutor().execute(() -> {
                if (ServiceLocator.INSTANCE.get(GoogleFitComponent.class).getManager().isSyncEnabled()) {
                    Notifier.send(context, title, info, MessageBuilder.create().setType(1).build());
                }
            });
        }

        Notification notification = builder.build();

        if (AppGraph.INSTANCE.getPreferences().isVibrationEnabled())
            notification.defaults |= Notification.DEFAULT_VIBRATE;

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmReceiver:onReceive");

        // Unlike the special offer, lastNotifiedTime is set in finally, so even a
        // SecurityException starts the 15-minute gate in onReceive.
        try {
            wakeLock.acquire();

            mgr.notify(1, notification);

            Logger.logNotificationShown(context, isDuplicateAlarm, calculatedNotification);

        } catch (SecurityException ex) {
            Logger.logError(ex.getClass().getName());
        } finally {
            AppGraph.INSTANCE.getPreferences().setLastNotifiedTime(System.currentTimeMillis());
            wakeLock.release();
        }
    }

    public static void cancelNotification(Context context) {
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(1);
    }


    /** Arms the reminders while they are on; when they are off, nothing stays armed or shown. */
    public static void scheduleReminder(Context context) {
        if (AppGraph.INSTANCE.getPreferences().isEnabled() && AppGraph.INSTANCE.getPreferences().getMode() >= 0) {
            scheduleNext(context);
        } else {
            cancelReminders(context);
        }
    }

    /**
     * Brings the next reminder time up to date: with forced, or when a reminder was due and never
     * came (the alarms were lost), the reminders are armed afresh. The Main tab hears the new time.
     */
    public static void updateReminder(Context context, boolean forced) {
        if (forced || AppGraph.INSTANCE.getPreferences().isDue()) {
            rescheduleAlarms(context, true);
        }
        // The time-updated broadcast goes out whether or not anything was rescheduled.
        context.sendBroadcast(new Intent("com.velbetra.drinkwaterNEXT_NOTIFICATION_TIME_UPDATED"));
    }

    /** After a settings change: with forced the reminders are rebuilt even where they would be kept. */
    public static void rescheduleAlarms(Context context, boolean forced) {
        AppGraph graph = AppGraph.INSTANCE;
        // Unforced calls, and any call while reminders are off, go through scheduleReminder, which
        // cancels everything when they are off.
        if (!forced || !graph.getPreferences().isEnabled() || graph.getPreferences().getMode() < 0) {
            scheduleReminder(context);
            return;
        }
        boolean wasForced = graph.getPreferences().isRescheduleForced();
        // The flag is forced only for this scheduleNext call and then restored, so a forced state
        // set elsewhere survives.
        graph.getPreferences().setRescheduleForced(true);
        scheduleNext(context);
        graph.getPreferences().setRescheduleForced(wasForced);
    }

    /** Turning reminders off: every alarm slot is cancelled, the shown reminder goes, no next time is kept. */
    public static void cancelReminders(Context context) {
        cancelAlarms(context);
        cancelNotification(context);
        AppGraph.INSTANCE.getPreferences().clearAlarms();
    }
}
