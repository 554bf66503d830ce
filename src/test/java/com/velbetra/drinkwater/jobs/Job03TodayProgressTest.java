package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DrinkType;
import unnamed.MainFragment;

/** Job 3: the Main tab shows today's intake from the log against the daily goal. */
@RunWith(RobolectricTestRunner.class)
public class Job03TodayProgressTest {

    @Test
    public void theMainTabShowsTodaysWaterAgainstTheGoal() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        // A 2500 ml goal, which the expected texts show as "2500".
        AppGraph.INSTANCE.getUserSettings().setVolumeDailyGoal(new Capacity(2500));
        int today = DayCounter.INSTANCE.today();
        App.getMainStore().insert(today, DrinkType.GLASS.getId(), new Capacity(300));
        App.getMainStore().insert(today, DrinkType.MILK.getId(), new Capacity(400));
        // Yesterday's 900 ml checks that only today's entries count.
        App.getMainStore().insert(today - 1, DrinkType.BOTTLE.getId(), new Capacity(900));

        AppDriver app = AppDriver.start();

        // 300 ml is plain water. 320 ml is the water in the milk (400 × 0.8), and 80 ml is the
        // rest of the milk (400 − 320).
        MainFragment main = (MainFragment) app.shownFragment(MainFragment.class);
        assertNotNull(main);
        // 300 ml of water and 400 ml of milk (80% water) make 620 of the 2500 ml goal; yesterday's
        // bottle is not today's.
        assertEquals("[620,  / , 2500, OFF, 300 ml, 320 ml, 80 ml]", app.texts().subList(0, 7).toString());
    }
}
