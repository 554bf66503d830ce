/*
 * Fills a DataStore, then reads day levels the way the results screen lists them, counting back
 * from a given day. calculateStats adds up those levels into one WaterLevel. A past entry is
 * edited by removing it and inserting a new volume on the same day. DayInfo decides when the
 * results are due and whether the day's goal is met.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The results of the day and the Statistics tab: the figures shown for the listed days, a past
 * day's edit, and when the results and the rating prompt are due.
 */
@RunWith(RobolectricTestRunner.class)
public class DayResultsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserSettingsStore settings = new UserSettingsStore(new PreferenceStore(context, "settings"));
    private final DrinkDatabase drinks = new DrinkDatabase(context, new ProjectConfig(10), new PreferenceStore(context, "drinks"));
    private final DataStore store = DataStore.create(context, "water", new DataStore.Options(settings, drinks));
    private final int today = DayCounter.INSTANCE.today();

    /** The days back from day, as the results' view model lists them. */
    private List<WaterLevel> daysBack(int day, int count) {
        // The loop adds a day and then steps the calendar back one day, count times. For today and
        // 3 it lists today, today-1 and today-2, so the 250 ml logged at today-3 is outside the
        // list.
        Calendar calendar = DayUtils.toCalendar(day);
        List<WaterLevel> list = new ArrayList<>();
        for (int i = count; i >= 1; i--) {
            list.add(store.getWaterLevel(DayUtils.toDay(calendar)));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return list;
    }

    @Test
    public void theResultsListTheDaysBackAndAddUpTheirFigures() {
        store.insert(today, DrinkType.GLASS.getId(), new Capacity(300));
        store.insert(today - 1, DrinkType.MILK.getId(), new Capacity(500));
        store.insert(today - 3, DrinkType.GLASS.getId(), new Capacity(250));

        List<WaterLevel> list = daysBack(today, 3);
        assertEquals(today, list.get(0).getDay());
        assertEquals(today - 2, list.get(2).getDay());

        // The sums cover the three listed days: 300 ml of plain water from today, and 400 ml of
        // water inside yesterday's 500 ml of milk, with the other 100 ml not counted as water.
        WaterLevel stats = DayResultsStatsKt.calculateStats(list);
        assertEquals(300f, stats.getWater().getAmount(), 0.01f);
        assertEquals(400f, stats.getWaterInDrink().getAmount(), 0.01f); // milk hydrates 80%
        assertEquals(100f, stats.getNotWater().getAmount(), 0.01f);
        // An empty list gives null rather than a zeroed level.
        assertNull(DayResultsStatsKt.calculateStats(Collections.emptyList()));
    }

    @Test
    public void anEditedPastEntryChangesThatDayOnly() {
        store.insert(today, DrinkType.GLASS.getId(), new Capacity(200));
        int old = store.insert(today - 2, DrinkType.GLASS.getId(), new Capacity(250));
        store.insert(today - 1, DrinkType.GLASS.getId(), new Capacity(400));

        store.remove(old);
        // The test expects picker index 50 in millilitres to give 500 ml.
        store.insert(today - 2, DrinkType.GLASS.getId(), VolumePickerUtils.getVolumeAt(50, UnitSystem.ML));

        // The day of the edit now holds only the new 500 ml, and the days on either side keep
        // their own totals.
        assertEquals(500f, store.getByDay(today - 2).getTotalWater().getAmount(), 0.01f);
        assertTrue(store.getEntriesOfDay(today - 2).get(0).isUnknownTime());
        assertEquals(400f, store.getByDay(today - 1).getTotalWater().getAmount(), 0.01f);
        assertEquals(200f, store.getByDay(today).getTotalWater().getAmount(), 0.01f);
    }

    @Test
    public void theResultsAndTheRatingPromptAreDueAsScheduled() {
        DayInfo dayInfo = new DayInfo(new PreferenceStore(context, "application"), store);
        // due at once on the first day; the rating prompt asks while the goal is not met
        assertTrue(dayInfo.isPending());
        assertFalse(dayInfo.isComplete());

        // After scheduleNext(3L), the results are no longer pending right away.
        dayInfo.scheduleNext(3L);
        assertFalse(dayInfo.isPending());

        // Logging the recommended volume today is what isComplete is asserted to turn true on.
        store.insert(today, DrinkType.BOTTLE.getId(), settings.getRecommendedVolume());
        assertTrue(dayInfo.isComplete());
    }
}
