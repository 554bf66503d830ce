/*
 * Opens the store page of an upgraded edition: toGold and toPro each read a link string resource
 * and pass it to downloadNow, which turns the pro reminder off and starts an ACTION_VIEW activity
 * for that link in a new task.
 */
package com.velbetra.drinkwater.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public class UpgradeApp {

    public static void toGold(Context context) {
        String link = context.getResources().getString(R.string.link_gold);
        downloadNow(link,context);
    }

    public static void toPro(Context context) {
        String link = context.getResources().getString(R.string.link_pro);
        downloadNow(link,context);
    }

    private static void downloadNow(String playGoogleLink, Context context) {
        // The reminder is cleared before the launch, so it stays off even if startActivity throws.
        PreferencesHelper.instance().disableProReminder();
        Uri link = Uri.parse(playGoogleLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
