package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.Achievements.AchievementsMapActivity;
import com.velbetra.drinkwater._logic.ui.Achievements.ButtonAchievementMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;

import unnamed.AppGraph;
import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DrinkType;

/**
 * Job 13: days of the intake log that reach the goal count towards the achievements; the map,
 * opened from the Mascot tab, shows the levels reached, and "achieved_day" opens the level's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Job13AchievementsMapTest {

    /**
     * A level counts as reached when its button shows the active layout.
     */
    private static boolean reached(Activity map, int id) {
        return ((ButtonAchievementMap) map.findViewById(id)).activeLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Asserts that the latest dialog is up and returns its title view, which may be GONE.
     */
    private static TextView dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.findViewById(R.id.title);
    }

    @Test
    public void goalDaysReachLevelsOnTheMapAndAnAchievedDayOpensItsDialog() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        int today = DayCounter.INSTANCE.today();
        // The goal is 2000 ml: three days reach it, one does not; the count stops at the log's first day.
        App.getMainStore().insert(today - 5, DrinkType.GLASS.getId(), new Capacity(2000));
        App.getMainStore().insert(today - 4, DrinkType.GLASS.getId(), new Capacity(500));
        // Today-5 also reaches 2000 ml, yet only 3 days count: the 500 ml day at today-4 ends the
        // run of goal days.
        for (int day = today - 3; day < today; day++) {
            App.getMainStore().insert(day, DrinkType.GLASS.getId(), new Capacity(2000));
        }
        AppDriver driver = AppDriver.start();
        driver.click(driver.activity.findViewById(R.id.tab_mascot));
        assertTrue(driver.texts().contains("3 days"));

        driver.click("Achievements");
        Activity map = driver.openStarted().get();
        assertTrue(map instanceof AchievementsMapActivity);
        assertTrue(reached(map, R.id.button_1));
        assertTrue(reached(map, R.id.button_3));
        // currentDay marks level 3 as the one that matches the count.
        assertTrue(((ButtonAchievementMap) map.findViewById(R.id.button_3)).currentDay);
        // Levels 5 and 7 lie beyond 3 days.
        assertFalse(reached(map, R.id.button_5));
        assertFalse(reached(map, R.id.button_7));

        // The level reached, tapped on the map, shows as reached.
        driver.click(map.findViewById(R.id.button_3).findViewById(R.id.button));
        assertEquals(View.VISIBLE, dialogTitle().getVisibility());
        assertEquals("3 days", dialogTitle().getText().toString());

        // A level not yet reached, named by "achieved_day", opens its dialog with the days still to go.
        Intent intent = new Intent(map, AchievementsMapActivity.class).putExtra("achieved_day", 7);
        // The dialog opens on setup from the extra alone, with no tap.
        Robolectric.buildActivity(AchievementsMapActivity.class, intent).setup();
        driver.settle();
        // A level not reached shows no title.
        assertEquals(View.GONE, dialogTitle().getVisibility());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 7 - 3 days reached = 4 days to go.
        assertEquals("This reward in 4 days",
                ((TextView) dialog.findViewById(R.id.time_to_achievements)).getText().toString());
    }
}
