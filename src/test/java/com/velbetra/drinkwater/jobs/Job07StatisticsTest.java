/*
 * Seeds a 300 ml glass for yesterday, opens the Statistics tab and finds that day's chart value as
 * the text just before its date label. It then opens the day through its label, adds a drink with
 * the dialog's confirm button, and checks that yesterday, not today, grows to two entries and 500
 * ml, and that the chart follows.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppGraph;
import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DrinkType;
import unnamed.StatHistoryFragment;

/**
 * Job 7: the Statistics tab shows the days of the intake log; a drink added to a past day in its
 * AddDrinkDialog changes that day.
 */
@RunWith(RobolectricTestRunner.class)
public class Job07StatisticsTest {
    @Test
    public void thePastDayIsShownAndADrinkAddedToItChangesIt() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        // Days are counted as integers, so subtracting 1 gives the previous day.
        int yesterday = DayCounter.INSTANCE.today() - 1;
        // Inserted before the start so that the chart is built with this entry already in the log.
        App.getMainStore().insert(yesterday, DrinkType.GLASS.getId(), new Capacity(300));
        AppDriver app = AppDriver.start();

        app.click(app.activity.findViewById(R.id.tab_stats));
        assertNotNull(app.shownFragment(StatHistoryFragment.class));
        String label = App.getMainStore().getByDay(yesterday).getDateString();
        List<String> chart = app.texts();
        // The bar's value is collected just before its date label, hence the label's index minus
        // one.
        assertEquals("300", chart.get(chart.indexOf(label) - 1));

        app.click(label);
        assertTrue(app.texts().contains("300 ml"));
        app.click(app.activity.getString(R.string.history_add));
        // The dialog is confirmed with its defaults; the 500 ml checked below means it adds 200 ml
        // to the 300 ml already there.
        app.chooseInDialog(app.activity.getString(R.string.ok_ready));

        assertEquals(2, App.getMainStore().getEntriesOfDay(yesterday).size());
        assertEquals(500f, App.getMainStore().getWaterLevel(yesterday).getWater().toBaseUnit(), 0.01f);
        // A drink added for a past day must not land on today.
        assertEquals(0, App.getMainStore().getEntriesOfDay(DayCounter.INSTANCE.today()).size());
        chart = app.texts();
        assertEquals("500", chart.get(chart.indexOf(label) - 1));
    }
}
