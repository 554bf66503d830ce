/*
 * Records or removes a drink for the current day and refreshes the home-screen widgets, animating
 * them from the level before the change to the level after it. drink and undoLast first save the
 * current level, percentage and goal to preferences through setPreviousLevel. They then change the
 * database, reschedule the reminder alarm, broadcast "Main.NOTIFICATION" and start the animation.
 * updateWidgetsWithAnimation reads those saved values back as its starting point, so
 * setPreviousLevel has to run before the database changes.
 */
package com.velbetra.drinkwater.UI;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.velbetra.drinkwater.Activity.MainTabActivity;
import com.velbetra.drinkwater.Database.WaterRecords;
import com.velbetra.drinkwater.Model.Water;
import com.velbetra.drinkwater.Receiver.AlarmReceiver;
import com.velbetra.drinkwater.Receiver.Widget.CircleWidget;
import com.velbetra.drinkwater.Receiver.Widget.HorizontalWidget;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WidgetControl {

    /**
     * A single-thread executor runs the queued animations one after another instead of in
     * parallel.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();

    public static void drink(Context context, int glassID) {
        setPreviousLevel(context);
        int currentGlassValue = PreferencesHelper.instance().getCapacityByID(glassID);
        float currentHydroValue = PreferencesHelper.instance().getHydroValueByID(glassID);
        // Stored amount is the glass capacity scaled by its hydro factor and rounded up; for
        // example, 250 with 0.85 gives ceil(212.5) = 213.
        int value = (int) Math.ceil(currentGlassValue * currentHydroValue);
        int currentDay = PreferencesHelper.instance().getLastDay();
        int liquidUnit = PreferencesHelper.instance().getLiquidUnit();
        int dailyGoal = PreferencesHelper.instance().getDailyGoal();

        // The handle is opened and released within this call, and destroy is reached only if
        // addRecord returns normally.
        WaterRecords waterDb = new WaterRecords(context);
        waterDb.initWritable();
        waterDb.addRecord(currentDay, glassID, currentGlassValue, liquidUnit, value, dailyGoal);
        waterDb.destroy();

        // The reminder schedule is rebuilt after the record is written, so the next alarm is based
        // on the updated intake.
        AlarmReceiver.clearAllNotifications(context);
        AlarmReceiver.alarmNext(context, PreferencesHelper.instance());
        Intent intent = new Intent("Main.NOTIFICATION");
        context.sendBroadcast(intent);

        updateWidgetsWithAnimation(context);
    }

    /**
     * Snapshots the pre-change state, which updateWidgetsWithAnimation later uses as the
     * animation's start.
     */
    public static void setPreviousLevel(Context context) {
        Water lastRecord = getLastRecord(context);
        int currentGoal = PreferencesHelper.instance().getDailyGoal();
        int relativeLevel = lastRecord.getLevelInPercentages(currentGoal);
        int level = lastRecord.getLevel();

        PreferencesHelper.instance().setPreviousDailyGoal(currentGoal);
        PreferencesHelper.instance().setPreviousLevel(level);
        PreferencesHelper.instance().setPreviousRelativeLevel(relativeLevel);
    }

    /**
     * Looks up the latest record for the day stored as the last day in preferences, using a
     * short-lived readable handle.
     */
    public static Water getLastRecord(Context context) {
        WaterRecords waterDb = new WaterRecords(context);
        waterDb.initReadable();
        Water lastRecord = waterDb.getLastRecord(PreferencesHelper.instance().getLastDay());
        waterDb.destroy();
        return lastRecord;
    }

    public static void undoLast(Context context) {
        setPreviousLevel(context);
        WaterRecords waterDb = new WaterRecords(context);
        waterDb.initWritable();
        // Only the newest record of the current day is removed; the snapshot taken just before
        // lets the widgets animate back down.
        waterDb.removeLastRecord(PreferencesHelper.instance().getLastDay());
        waterDb.destroy();
        AlarmReceiver.clearAllNotifications(context);
        AlarmReceiver.alarmNext(context, PreferencesHelper.instance());
        Intent intent = new Intent("Main.NOTIFICATION");
        context.sendBroadcast(intent);
        updateWidgetsWithAnimation(context);
    }

    public static void gotoApp(Context context) {
        Intent main = new Intent(context, MainTabActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(main);
    }

    public static void gotoAppAndBuyWidgets(Context context) {
        Intent main = new Intent(context, MainTabActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        main.setAction("Widget.BuyWidgetAction");
        context.startActivity(main);
    }

    /**
     * Redraws both widget kinds directly, with no transition from the saved previous level.
     */
    public static void updateWidgetsInstantly(Context context) {
        CircleWidget.callUpdateCircleWidget(context);
        HorizontalWidget.callUpdateHorizontalWidget(context);
    }

    public static void updateWidgetsWithAnimation(Context context) {
        Water lastRecord = getLastRecord(context);
        int currentGoal = PreferencesHelper.instance().getDailyGoal();
        int relativeLevel = lastRecord.getLevelInPercentages(currentGoal);
        int level = lastRecord.getLevel();

        // Each pair runs from the saved previous value to the current one, and the goal is passed
        // too so a changed goal also animates.
        AnimationProgress animation = new AnimationProgress(
                PreferencesHelper.instance().getPreviousRelativeLevel(), relativeLevel,
                PreferencesHelper.instance().getPreviousLevel(), level,
                PreferencesHelper.instance().getPreviousDailyGoal(), currentGoal,
                new UpdateWidgetProgress(context),
                new showAds());
        executor.execute(animation);
    }

    public static void applyWidgetViewChanges(AppWidgetManager appWidgetManager,
                                              RemoteViews widgetViews, int widgetID) {

        // Pushes the prepared views to the single widget with this ID.
        appWidgetManager.updateAppWidget(widgetID, widgetViews);

    }
}
