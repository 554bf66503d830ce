/*
 * Listens for broadcasts for a MainTabActivity and registers and unregisters through that
 * activity. Of the four actions it subscribes to, only the two custom ones do work: one re-runs
 * the main tab fragment's onResume, the other updates the activity's time label. Every other
 * action passes through without effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

public class MainTabReceiver extends BroadcastReceiver {

    public MainTabActivity activity;

    public MainTabReceiver(MainTabActivity activity) {
        this.activity = activity;
    }

    public void register() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.velbetra.drinkwaterMain.UPDATE_TAB_MAIN_ACTION");
        filter.addAction("com.velbetra.drinkwaterNEXT_NOTIFICATION_TIME_UPDATED");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // API 33 and later use the three-argument form with an explicit export flag; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so an intent with no action
        // returns here first.
        if (intent.getAction() == null) {
            return;
        }


        switch (intent.getAction()) {
            case "com.velbetra.drinkwaterMain.UPDATE_TAB_MAIN_ACTION" -> activity.getMainTabFragment().onResume();

            case "com.velbetra.drinkwaterNEXT_NOTIFICATION_TIME_UPDATED" -> activity.updateTimeLabel();


        }
    }

    /**
     * Call only after register; Android throws IllegalArgumentException when unregistering a
     * receiver that is not registered.
     */
    public void unregister() {
        activity.unregisterReceiver(this);
    }


}
