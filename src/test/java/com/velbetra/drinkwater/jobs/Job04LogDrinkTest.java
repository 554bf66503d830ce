package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGraph;
import unnamed.DayCounter;
import unnamed.DrinkType;
import unnamed.HistoryEntry;
import unnamed.WaterLevel;

/** Job 4: a drink chosen on the Main tab's drink pager goes into today's intake log and the progress shows it. */
@RunWith(RobolectricTestRunner.class)
public class Job04LogDrinkTest {
    @Test
    public void aDrinkFromThePagerIsLoggedAndTheProgressShowsIt() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        // The first text is today's total, which is "0" on an empty log.
        assertEquals("0", app.texts().get(0));

        // The glass on the coffee page, then the milk page of the drink pager.
        app.click("200 ml");
        // The 400 ml drink lies on another pager page, and click refuses a view that is not on
        // screen.
        app.swipeTo("400 ml").click("400 ml");

        int today = DayCounter.INSTANCE.today();
        List<Integer> drinks = new ArrayList<>();
        // Entries come back in the order they were added: glass, then milk.
        for (HistoryEntry entry : App.getMainStore().getEntriesOfDay(today)) drinks.add(entry.getDrinkId());
        assertEquals(List.of(DrinkType.GLASS.getId(), DrinkType.MILK.getId()), drinks);

        WaterLevel level = App.getMainStore().getWaterLevel(today);
        // Only the glass counts as plain water, so the water is its 200 ml.
        assertEquals(200f, level.getWater().toBaseUnit(), 0.01f);
        assertTrue(level.getWaterInDrink().toBaseUnit() > 0);
        // The shown total is the total water rounded to whole ml.
        assertEquals(String.valueOf(Math.round(level.getTotalWater().toBaseUnit())), app.texts().get(0));
        assertTrue(app.texts().contains(Math.round(level.getWaterInDrink().toBaseUnit()) + " ml"));
    }
}
