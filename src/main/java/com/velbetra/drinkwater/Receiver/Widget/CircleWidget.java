/*
 * Draws a circular progress widget for each placed instance and turns taps on it into broadcasts
 * sent back to this same provider. updateViews builds fresh RemoteViews per widget id: when
 * ProState reports pro it shows today's progress and the first drink amount with a drink tap,
 * otherwise a paywall image with a buy tap. onReceive sets up AppSettings and ProState before it
 * dispatches on the action, because both the redraw and the tap handlers read them. refreshWidgets
 * finds every placed instance and redraws them through updateViews.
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

import com.velbetra.drinkwater.R;

import unnamed.AppSettings;
import unnamed.DayRecord;
import unnamed.ProState;
import unnamed.WidgetUpdater;

public class CircleWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateViews(context, appWidgetManager, appWidgetIds);
    }

    /**
     * The pro check runs once per widget id. The bar's maximum is 100, so getProgress is drawn as
     * a share of 100; for example, 45 fills 45% of the circle.
     */
    private static void updateViews(Context context,
                                    AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views;
        new StringBuilder("onUpdate").append(appWidgetIds.toString());
        for (int widgetId : appWidgetIds) {
            if (ProState.isPro()) {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.circle_widget);
                final DayRecord dayRecord = WidgetUpdater.getDayRecord(context);
                final int progress = dayRecord
                        .getProgress(AppSettings.getInstance().getDailyGoal());
                views.setImageViewResource(R.id.widget_circle_drink,
                        R.drawable.circle_icon_glass);
                views.setTextViewText(R.id.circle_tv_drink,
                        String.valueOf(AppSettings.getInstance().getDrinkAmount(0)));
                views.setProgressBar(R.id.widget_circle_pb, 100, progress, false);
                Intent drink = new Intent(context, CircleWidget.class);
                drink.setAction("CircleWidget.ActionReceiverDrink");
                drink.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // The widget id serves as the request code. PendingIntents that differ only in
                // extras would match each other, so without it every instance would reuse the
                // first PendingIntent and its first widget id.
                PendingIntent pDrink = PendingIntent.getBroadcast(context,
                        widgetId, drink, 0);
                views.setOnClickPendingIntent(R.id.rl_circle_button, pDrink);
            } else {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.block_circle);
                views.setImageViewResource(R.id.widget_block_im,
                        R.drawable.circle_paywall);
                final Intent buyIntent = new Intent(context, CircleWidget.class);
                buyIntent.setAction("CircleWidget.WidgetBuy");
                // The buy tap carries no widget id, so every instance shares request code 0.
                views.setOnClickPendingIntent(R.id.widget_block_im, PendingIntent.getBroadcast(context, 0, buyIntent, 0));
            }
            WidgetUpdater.updateWidget(appWidgetManager, views, widgetId);
        }
    }

    /**
     * ProState is initialized before the redraw because updateViews picks the pro or paywall
     * layout from ProState.isPro().
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ProState.init(context);
        refreshWidgets(context);
    }

    /**
     * Only the progress bar is set on the caller's RemoteViews. updateAppWidget replaces each
     * widget's whole view with it, so the caller's views must already hold the full layout and
     * click handlers.
     */
    public static void pushProgress(int progress, int[] appWidgentIds, RemoteViews views, AppWidgetManager appWidgetManager) {
        views.setProgressBar(R.id.widget_circle_pb, 100, progress, false);
        for (int widgetId : appWidgentIds) {
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }


    public static void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context.getApplicationContext());
        int[] widgetIds = appWidgetManager
                .getAppWidgetIds(new ComponentName(context
                        .getApplicationContext(), CircleWidget.class));
        // With no placed instances there is nothing to redraw, so no views are built.
        if (widgetIds == null || widgetIds.length <= 0) {
            return;
        }
        updateViews(context, appWidgetManager, widgetIds);
    }


    /**
     * super.onReceive is not called, so the system's update and enabled broadcasts reach
     * refreshWidgets and onEnabled only through the branches below. An update then redraws every
     * placed instance, not just the ids in the broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An AppSettings is built from this context and ProState is initialized before any branch
        // calls AppSettings.getInstance() or ProState.isPro().
        new AppSettings(context);
        ProState.init(context);

        if ("CircleWidget.ActionReceiverDrink".equals(action)) {
            // The id defaults to invalid, so a drink broadcast with no extras, or with no id
            // extra, changes nothing.
            int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                widgetId = extras.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // While actions are blocked, the tap goes to handleBlockedAction instead of
                // recording a drink.
                if (!AppSettings.getInstance().isActionBlocked()) {
                    WidgetUpdater.addDrink(context);
                } else {
                    WidgetUpdater.handleBlockedAction(context);
                }
            }
        } else if ("CircleWidget.WidgetBuy".equals(action)) {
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
