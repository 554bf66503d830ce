/*
 * Holds one AlertDialog.Builder, created for a MainTabActivity, that subclasses reuse for
 * successive dialogs; the class is also a BroadcastReceiver whose onReceive has an empty body.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

public class UIBuilder extends BroadcastReceiver {

    private AlertDialog.Builder builder;

    UIBuilder(MainTabActivity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    /**
     * Resets the title, all three button labels and listeners, the cancel listener and
     * cancelability on the shared builder, then returns that same instance. This keeps settings
     * from an earlier dialog from carrying over.
     */
    protected AlertDialog.Builder prepareBuilder() {
        builder.setTitle("")
                .setPositiveButton("", null)
                .setNeutralButton("", null)
                .setNegativeButton("", null)
                .setOnCancelListener(null)
                .setCancelable(true);
        return builder;
    }

    protected AlertDialog.Builder getBuilder() {
        return builder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
