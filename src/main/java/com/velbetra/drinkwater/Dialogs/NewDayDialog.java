/*
 * Builds the start-of-day dialog summarising the previous day's record: the amount drunk, the unit
 * name and the share of the daily goal, followed by one randomly chosen feedback phrase. The
 * activity itself is the listener for both the OK button and cancellation.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Ads.AdMobController;
import com.velbetra.drinkwater.Model.Water;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.Random;

public final class NewDayDialog {

    public static void show(final MainActivity activity, Water lastRecord) {
        Random random = new Random();

        String unitName = activity.getString(PreferencesHelper.instance().getLiquidNameId());
        int percent = lastRecord.getLevelInPercentages(PreferencesHelper.instance().getDailyGoal());
        AdMobController.configureAndLoadAds(activity);
        // The yesterday_you_drank format receives level, unit name and percent, in that order.
        String message = String.format(activity.getString(R.string.yesterday_you_drank), lastRecord.getLevel(), unitName, percent);
        message += "\n";

        // Strictly below the goal gets a correction phrase; reaching the goal exactly counts as
        // positive.
        if (lastRecord.getLevel() < PreferencesHelper.instance().getDailyGoal()) {
            message += getRandomCorrectionPhrase(activity, random);
        } else {
            message += getRandomPositivePhrase(activity, random);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok_good, activity)
                .setOnCancelListener(activity).setCancelable(false);
        AlertDialog alertDialog = builder.show();
        DialogCentering.centered(alertDialog);
    }

    private static String getRandomCorrectionPhrase(MainActivity activity, Random random) {
        String[] correctionPhrases = activity.getResources().getStringArray(R.array.correction_feedback);
        int correctionPhrasesCount = correctionPhrases.length;
        // nextInt(length) yields 0 to length-1, so with three phrases the index is 0, 1 or 2; an
        // empty array would make nextInt throw.
        int chosenPhraseIndex = random.nextInt(correctionPhrasesCount);
        return correctionPhrases[chosenPhraseIndex];
    }

    private static String getRandomPositivePhrase(MainActivity activity, Random random) {
        String[] positivePhrases = activity.getResources().getStringArray(R.array.positive_feedback);
        int positivePhrasesCount = positivePhrases.length;
        int chosenPhraseIndex = random.nextInt(positivePhrasesCount);
        return positivePhrases[chosenPhraseIndex];
    }

}
