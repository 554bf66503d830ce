/*
 * Builds the four-tab host of the main tab screen and listens for app broadcasts that switch tabs
 * or refresh the next-notification label. The constructor adds the tabs, colours them, finds the
 * label views, installs a tab-change colour listener, registers itself for three action strings
 * and fills the label. Other code triggers it through the static send methods, whose action
 * strings must match getTabFilter and onReceive. destroy must be called with the same activity to
 * unregister, since registration happens in the constructor.
 */
package com.velbetra.drinkwater.UI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Activity.MainTabActivity;
import com.velbetra.drinkwater.Activity.NotificationActivity;
import com.velbetra.drinkwater.Activity.PurchasesActivity;
import com.velbetra.drinkwater.Activity.SettingsActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.NotificationData;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.Date;

public class TabHostReceiver extends BroadcastReceiver {

    /**
     * Tab host of the owning activity; the tags passed to addTab are the keys used by
     * setCurrentTabByTag and the tab-change listener.
     */
    private TabHost s_tabHost;
    /**
     * Activity context kept for reading the 12/24-hour setting when the label is refreshed.
     */
    private Context context;

    /**
     * Label pair for the next notification time and its suffix; the two are always shown, hidden
     * and recoloured together.
     */
    private TextView text_nextNotification;
    private TextView text_hourMode;

    public void destroy(MainTabActivity activity) {
        activity.unregisterReceiver(this);
    }

    public TabHostReceiver(MainTabActivity activity) {
        context = activity;
        s_tabHost = activity.getTabHost();
        s_tabHost.setBackgroundColor(activity.getResources().getColor(R.color.toolbar_primary));

        //NOTIFICATION TAG
        View tabIndicator = LayoutInflater.from(activity).inflate(R.layout.notification_tag, null);

        //tab's
        addTab("waterTag", activity.getResources().getDrawable(R.drawable.glass_menu), activity, MainActivity.class);
        addTab("purchases", activity.getResources().getDrawable(R.drawable.purchases), activity, PurchasesActivity.class);
        addTab("settingsTag", activity.getResources().getDrawable(R.drawable.settings), activity, SettingsActivity.class);
        // The notification tab uses an inflated custom indicator view, while the other three show
        // only an icon with an empty label.
        addTab("notificationTag", tabIndicator, activity, NotificationActivity.class);

        // Must run after every addTab call, because it recolours only the tab views that already
        // exist in the widget.
        setBackgroundResource(s_tabHost);
        // The label views are looked up before the listener is installed and before the first
        // refresh, since both use them.
        initTextViews(activity);
        setColorChangeListener();

        //register receiver
        activity.registerReceiver(this, getTabFilter());
        // Fills the label once at startup; later refreshes come only through the water broadcast.
        updateNextNotificationTime();
    }

    /**
     * Each tab launches its activity class through an intent as content; tags must be distinct so
     * tag lookups find the right tab.
     */
    private void addTab(String tabTag , Drawable drawable, MainTabActivity activity, Class activityClass) {
        TabHost.TabSpec tabSpec = s_tabHost.newTabSpec(tabTag);
        tabSpec.setIndicator("", drawable);
        Intent tabIntent = new Intent(activity, activityClass);
        tabSpec.setContent(tabIntent);
        s_tabHost.addTab(tabSpec);
    }

    private void addTab(String tabTag, View view, MainTabActivity activity, Class activityClass) {
        TabHost.TabSpec tabSpec = s_tabHost.newTabSpec(tabTag);
        tabSpec.setIndicator(view);
        Intent tabIntent = new Intent(activity, activityClass);
        tabSpec.setContent(tabIntent);
        s_tabHost.addTab(tabSpec);
    }

    private void initTextViews(MainTabActivity activity) {
        text_nextNotification = (TextView) activity.findViewById(R.id.nextNotificationView);
        text_hourMode = (TextView) activity.findViewById(R.id.text_am);

        text_nextNotification.setTextColor(Color.parseColor("#EBECEC"));
        text_hourMode.setTextColor(Color.parseColor("#EBECEC"));
    }

    private void setColorChangeListener() {
        s_tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                int color;
                // Relies on the exact tag string given to addTab; the label is blue only while the
                // notification tab is current.
                if (tabId.equals("notificationTag")) {
                    color = Color.parseColor("#0488D5");
                    text_nextNotification.setTextColor(color);
                    text_hourMode.setTextColor(color);
                } else {
                    color = Color.parseColor("#EBECEC");
                    text_nextNotification.setTextColor(color);
                    text_hourMode.setTextColor(color);
                }
            }
        });
    }

    /**
     * Reads the stored next notification time in milliseconds and splits it into hours and minutes
     * in the default time zone through Date.
     */
    private void updateNextNotificationTime() {
        boolean is24HourView = DateFormat.is24HourFormat(context);

        Date date = new Date(PreferencesHelper.instance().getNextNotificationTime());
        // The two strings are built with opposite 12-hour flags, and getTimePostfix picks the
        // suffix text from them; the suffix goes to the hour-mode view and the first string to the
        // main view.
        String _amPM = NotificationData.getTimeString(date.getHours(), date.getMinutes(), !is24HourView);
        String _24hourTime = NotificationData.getTimeString(date.getHours(), date.getMinutes(), is24HourView);
        String amPMText = NotificationData.getTimePostfix(!is24HourView, _amPM, _24hourTime);

        text_hourMode.setText(amPMText);
        text_nextNotification.setText(_amPM);
        Log.d("NOTIFICATION", "updateNextNotificationTime(Next Notification) : " + date.toString());

        // The label is visible only when the frequency setting is not "-1" and the show-time
        // setting is on; otherwise both views are GONE and take no space.
        if (!PreferencesHelper.instance().getNotificationsFrequency().equals("-1")
                && PreferencesHelper.instance().getIsNeedToShowNotificationTime()) {
            showNextNotificationTextView();
        } else {
            hideNextNotificationTextView();
        }
    }

    private void setBackgroundResource(TabHost tabHost) {

        TabWidget tabw_widg = tabHost.getTabWidget();
        // Gives every tab view currently in the widget the same background colour.
        for (int i = 0; i < tabw_widg.getChildCount(); i++) {
            View v = tabw_widg.getChildTabViewAt(i);
            v.setBackgroundColor(Color.parseColor("#2B6D80"));
        }
    }

    /**
     * These three action strings must stay identical to the ones sent by the static helpers and
     * checked in onReceive.
     */
    private IntentFilter getTabFilter() {
        IntentFilter tabFilter = new IntentFilter();
        tabFilter.addAction("Tab.chooseNotification");
        tabFilter.addAction("Tab.chooseSettings");
        tabFilter.addAction("Tab.waterBroadcast");

        return tabFilter;
    }

    public void chooseNotification() {
        if (s_tabHost != null) {
            s_tabHost.setCurrentTabByTag("notificationTag");
        }
    }

    public void chooseSettings() {
        if (s_tabHost != null) {
            s_tabHost.setCurrentTabByTag("settingsTag");
        }
    }

    private void hideNextNotificationTextView() {
        text_hourMode.setVisibility(View.GONE);
        text_nextNotification.setVisibility(View.GONE);
    }

    private void showNextNotificationTextView() {
        text_hourMode.setVisibility(View.VISIBLE);
        text_nextNotification.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a broadcast that any registered instance answers by selecting the notification tab.
     */
    public static void goToNotification(Context context) {
        context.sendBroadcast(new Intent("Tab.chooseNotification"));
    }

    public static void goToSettings(Context context) {
        context.sendBroadcast(new Intent("Tab.chooseSettings"));
    }

    /**
     * The receiver answers this action only by refreshing the next-notification label.
     */
    public static void updateWaterList(Context context) {
        context.sendBroadcast(new Intent("Tab.waterBroadcast"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Actions other than the three known strings are ignored.
        if ("Tab.chooseNotification".equals(action)) {
            chooseNotification();
        } else if ("Tab.chooseSettings".equals(action)) {
            chooseSettings();
        } else if ("Tab.waterBroadcast".equals(action)) {
            updateNextNotificationTime();
        }
    }
}
