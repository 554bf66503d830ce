/*
 * Shows a two-step caffeine question: an explanatory message, then a dialog asking whether
 * caffeinated drinks count, with the answer saved in preferences. Both steps share one
 * AlertDialog.Builder. After an answer, a settings screen refreshes the preference summary, while
 * the main screen records the drink for glassID and refreshes its capacities.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Activity.SettingsActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public final class CaffeineDialogs {
    public static void show(final Activity activity, final Preference preference, final int glassID) {
        PreferencesHelper.instance().checkPotablesIntro();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Both pressing OK and cancelling the first dialog lead to the second, so the question is
        // reached either way.
        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE: {
                        CaffeineDialogs.caffeineDialog(activity,preference,glassID,builder,false);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };
        DialogInterface.OnCancelListener dialogInterfaceOnCancelListener = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                CaffeineDialogs.caffeineDialog(activity,preference,glassID,builder, true);
            }
        };
        // DialogCentering needs the message view of a shown dialog, so it runs after
        // builder.show().
        builder.setMessage(R.string.caffeineDesc1).setPositiveButton(R.string.ok_good, dialogOnClickListener).setOnCancelListener(dialogInterfaceOnCancelListener);
        AlertDialog alertDialog = builder.show();
        DialogCentering.centered(alertDialog);
    }

    private static void caffeineDialog(final Activity activity, final Preference preference, final int glassID,AlertDialog.Builder builder, boolean centered) {
        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_NEGATIVE: {
                        PreferencesHelper.instance().setCaffeineAffect(false);
                        break;
                    }
                    case DialogInterface.BUTTON_POSITIVE: {
                        PreferencesHelper.instance().setCaffeineAffect(true);
                        break;
                    }
                }
                if(activity instanceof SettingsActivity && preference != null) {
                    SettingsActivity settingsActivity = (SettingsActivity)activity;
                    settingsActivity.setCaffeineAffectSummary(preference);
                } else if(activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity)activity;
                    mainActivity.drink(glassID);
                    mainActivity.updateCapacities();
                }
            }
        };
        // Reusing the builder replaces its message and positive button; setCancelable(false) keeps
        // the user from dismissing it without choosing an answer.
        builder.setMessage(R.string.caffeineDesc2).setNegativeButton(R.string.caffeineNotAffected,dialogOnClickListener).setPositiveButton(R.string.caffeineAffected,dialogOnClickListener).setCancelable(false);
        AlertDialog alertDialog = builder.show();
        // Only the path reached by cancelling the first dialog centers this message.
        if (centered) {
            DialogCentering.centered(alertDialog);
        }
    }

}
