package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppGraph;
import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DayResultsFragment;
import unnamed.DrinkType;
import unnamed.MainFragment;

/**
 * Job 8: the daily checks on opening the app show the results of the day once its goal is met
 * (the rating prompt, while it is not, is Job08RatingPromptTest: the stores are static, so each
 * start state gets its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class Job08DayResultsTest {

    @Test
    public void aDayWithItsGoalMetShowsItsResults() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        int today = DayCounter.INSTANCE.today();
        App.getMainStore().insert(today - 1, DrinkType.BOTTLE.getId(), new Capacity(500));
        // 1500 + 500 = 2000 ml today meets the goal, shown as "2000 / 2000".
        App.getMainStore().insert(today, DrinkType.BOTTLE.getId(), new Capacity(1500));
        App.getMainStore().insert(today, DrinkType.BOTTLE.getId(), new Capacity(500));

        AppDriver app = AppDriver.start();
        assertNotNull(app.shownFragment(DayResultsFragment.class));
        List<String> texts = app.texts();
        assertTrue(texts.contains("Well done! You reached your goal today"));
        // past "2000 / 2000" the columns of the last days: today's 2000 ml, then yesterday's 500 ml
        List<String> columns = texts.subList(texts.indexOf(" / ") + 2, texts.size());
        // Index 2, not 1: one text lies between the two day values.
        assertEquals("2000", columns.get(0));
        assertEquals("500", columns.get(2));
        // Once the results have been shown, none are pending.
        assertFalse("the next results are hours away", AppGraph.INSTANCE.getDayInfo().isPending());

        // OK dismisses the results and leaves the Main tab shown.
        app.click("OK");
        assertNull(app.shownFragment(DayResultsFragment.class));
        assertNotNull(app.shownFragment(MainFragment.class));
    }
}
