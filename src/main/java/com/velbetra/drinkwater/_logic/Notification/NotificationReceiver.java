package com.velbetra.drinkwater._logic.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbetra.drinkwater._logic.App;

/**
 * Takes the swipe-away of a reminder (its delete intent): the reminder counts as put off, like
 * its "later" button, and the next ones are armed from now.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the delete intent's action is handled; any other broadcast is ignored.
        if ("notification.deleted".equals(intent.getAction())) {
            // The reset runs on the IO executor, off the main thread that onReceive runs on.
            App.getIoExecutor().execute(() -> AlarmReceiver.resetNotifications(context));
        }
    }
}
