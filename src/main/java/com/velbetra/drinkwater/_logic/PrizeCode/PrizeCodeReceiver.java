/*
 * Takes a broadcast with the expected action, reads the prize code from the "Bundle.PrizeCode"
 * string extra, and hands it to a MascotManager built on the receiving context.
 */
package com.velbetra.drinkwater._logic.PrizeCode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MascotManager;

public class PrizeCodeReceiver extends BroadcastReceiver {

    private final String extraKey = "Bundle.PrizeCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.velbetra.drinkwatercom.velbetra.drinkwater.ApplyPrizeCode"
                .equals(intent.getAction())) return;

        String customArgument = intent.getStringExtra(extraKey);

        new MascotManager(context).applyPrizeCode(customArgument);
    }
}
