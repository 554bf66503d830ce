/*
 * Seeds yesterday with 2000 ml and today with 500 ml, then starts the app. It checks that the
 * daily checks show no DayResultsFragment but an AlertDialog whose message is the rating text,
 * found among the dialogs Robolectric recorded. With the prompt up, AppGraph's day info must not
 * be pending; pressing the prompt's positive button must close it and make STAR the current
 * mascot.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppGraph;
import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DayResultsFragment;
import unnamed.DrinkType;
import unnamed.Mascot;
import unnamed.MascotManager;

/** Job 8: the daily checks on opening the app ask for a rating while the day's goal is not met. */
@RunWith(RobolectricTestRunner.class)
public class Job08RatingPromptTest {

    @Test
    public void anUnfinishedDayAsksForARating() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        int today = DayCounter.INSTANCE.today();
        App.getMainStore().insert(today - 1, DrinkType.BOTTLE.getId(), new Capacity(2000));
        // Today's 500 ml is meant to fall short of the day's goal, which is the case this class
        // covers.
        App.getMainStore().insert(today, DrinkType.BOTTLE.getId(), new Capacity(500));

        AppDriver app = AppDriver.start();
        assertNull(app.shownFragment(DayResultsFragment.class));
        AlertDialog prompt = null;
        // getShownDialogs may hold dialogs that are no longer showing, so isShowing is checked as
        // well; if several match, the last one wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without the standard message view give null here and are skipped.
            TextView message = dialog.findViewById(android.R.id.message);
            // contentEquals compares the characters of any CharSequence, so a styled message still
            // matches the plain string.
            if (dialog.isShowing() && message != null && "Rate it, it helps a lot.".contentEquals(message.getText())) {
                prompt = (AlertDialog) dialog;
            }
        }
        assertNotNull("the rating prompt shows", prompt);
        assertFalse("asked again in a few minutes", AppGraph.INSTANCE.getDayInfo().isPending());

        app.click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(prompt.isShowing());
        // The positive answer is expected to switch MascotManager's current mascot to STAR.
        assertEquals(Mascot.STAR, MascotManager.getInstance().getCurrentMascot());
    }
}
