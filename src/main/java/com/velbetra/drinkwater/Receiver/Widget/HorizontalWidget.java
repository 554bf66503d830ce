/*
 * Draws a wide widget that shows today's drink count against the daily goal, a progress bar, and
 * drink and undo buttons. Taps on the buttons are broadcast back to this provider with the widget
 * id. A tap on the bar opens MainTabActivity directly. updateViews lays out every instance from
 * the day record and settings when ProState reports pro, and a paywall image with a buy tap
 * otherwise. onReceive sets up AppSettings and ProState first. It then sends drink and undo taps
 * to WidgetUpdater.addDrink or undoDrink, or to handleBlockedAction while actions are blocked.
 * refreshWidgets redraws every placed instance.
 */
package com.velbetra.drinkwater.Receiver.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.velbetra.drinkwater.Activity.MainTabActivity;
import com.velbetra.drinkwater.R;

import unnamed.AppSettings;
import unnamed.DayRecord;
import unnamed.ProState;
import unnamed.WidgetUpdater;

public class HorizontalWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateViews(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Each id gets fresh RemoteViews. The label reads drinks over goal, so 5 drinks against a goal
     * of 8 shows "5/8". The bar's maximum is 100, so getProgress is drawn as a share of 100.
     */
    private static void updateViews(Context context,
                                   AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views;
        new StringBuilder("onUpdate").append(appWidgetIds.toString());
        for (int widgetId : appWidgetIds) {
            if (ProState.isPro()) {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.horizontal_widget);
                final DayRecord dayRecord = WidgetUpdater.getDayRecord(context);
                final int dailyGoal = AppSettings.getInstance().getDailyGoal();
                final int progress = dayRecord
                        .getProgress(AppSettings.getInstance().getDailyGoal());
                final int drinksToday = dayRecord.drinks;
                views.setImageViewResource(R.id.widget_back,
                        R.drawable.undo_active_icon);
                views.setImageViewResource(R.id.widget_drink,
                        R.drawable.glass_icon);
                views.setTextViewText(R.id.widget_tv_drink,
                        String.valueOf(AppSettings.getInstance().getDrinkAmount(0)));
                views.setTextViewText(R.id.widget_tv, drinksToday + "/"
                        + dailyGoal);
                views.setProgressBar(R.id.widget_pb, 100, progress, false);
                Intent back = new Intent(context, HorizontalWidget.class);
                Intent drink = new Intent(context, HorizontalWidget.class);
                Intent openActGoal = new Intent(context, MainTabActivity.class);
                drink.setAction("HorizontalWidget.ActionReceiverDrink");
                drink.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                back.setAction("HorizontalWidget.ActionReceiverBack");
                back.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Back and drink both use the widget id as their request code. They differ in
                // action, so they stay two separate PendingIntents, and each carries its own
                // widget's id.
                PendingIntent pBack = PendingIntent.getBroadcast(context,
                        widgetId, back, 0);
                PendingIntent pDrink = PendingIntent.getBroadcast(context,
                        widgetId, drink, 0);
                // Opening the activity needs no widget id, so every instance shares request code 0
                // and an intent with no extras.
                PendingIntent pOpen = PendingIntent
                        .getActivity(context, 0, openActGoal, 0);
                views.setOnClickPendingIntent(R.id.widget_right_buttons, pDrink);
                views.setOnClickPendingIntent(R.id.widget_pb, pOpen);
                views.setOnClickPendingIntent(R.id.widget_left_buttons, pBack);

            } else {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.block_horizontal);
                views.setImageViewResource(R.id.widget_block_im_hor,
                        R.drawable.long_widget_paywall);
                final Intent buyIntent = new Intent(context, HorizontalWidget.class);
                buyIntent.setAction("HorizontalWidget.WidgetBuy");
                // The buy tap carries no widget id, so all instances share request code 0.
                views.setOnClickPendingIntent(R.id.widget_block_im_hor, PendingIntent.getBroadcast(context, 0, buyIntent, 0));
            }
            WidgetUpdater.updateWidget(appWidgetManager, views, widgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // ProState is initialized before the redraw because updateViews reads ProState.isPro() to
        // choose between the full and paywall layouts.
        super.onEnabled(context);
        ProState.init(context);
        refreshWidgets(context);
    }

    /**
     * Sets the label and the bar together on the caller's RemoteViews, then pushes them to every
     * listed id. updateAppWidget replaces each widget's whole view, so these views must already
     * hold the full layout and click handlers. The caller should pass count, goal and progress
     * taken from the same day record so the label and bar agree.
     */
    public static void pushCountAndProgress(int drinksToday, int dailyGoal, int progress, int[] appWidgentIds, RemoteViews views, AppWidgetManager appWidgetManager) {
        views.setTextViewText(R.id.widget_tv, drinksToday + "/"
                + dailyGoal);
        views.setProgressBar(R.id.widget_pb, 100, progress, false);
        for (int widgetId : appWidgentIds) {
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    public static void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context.getApplicationContext());
        int[] widgetIds = appWidgetManager
                .getAppWidgetIds(new ComponentName(context
                        .getApplicationContext(), HorizontalWidget.class));
        // With no placed instances, the method returns before building any views.
        if (widgetIds == null || widgetIds.length <= 0) {
            return;
        }
        updateViews(context, appWidgetManager, widgetIds);
    }

    /**
     * super.onReceive is not called, so the system's enabled and update broadcasts act only
     * through the last two branches. An update redraws every placed instance through
     * refreshWidgets.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An AppSettings is built from this context and ProState is initialized before any branch
        // reads AppSettings.getInstance() or ProState.
        new AppSettings(context);
        ProState.init(context);

        if ("HorizontalWidget.ActionReceiverDrink".equals(action)) {
            // The id stays invalid when the broadcast has no extras or no id extra, and then
            // nothing is recorded.
            int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                if (!AppSettings.getInstance().isActionBlocked()) {
                    WidgetUpdater.addDrink(context);
                } else {
                    WidgetUpdater.handleBlockedAction(context);
                }
            }

        } else if ("HorizontalWidget.ActionReceiverBack".equals(action)) {
            // Undo follows the same id check and blocked check as drink, but calls undoDrink
            // instead of addDrink.
            int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                if (!AppSettings.getInstance().isActionBlocked()) {
                    WidgetUpdater.undoDrink(context);
                } else {
                    WidgetUpdater.handleBlockedAction(context);
                }
            }

        } else if ("HorizontalWidget.WidgetBuy".equals(action)){
            // Purchase taps come only from the paywall layout that updateViews draws for non-pro
            // users.
            WidgetUpdater.startPurchase(context);

        } else if (
                AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            onEnabled(context);
        } else if (
                AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            refreshWidgets(context);
        }
    }
}
