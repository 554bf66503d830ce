/*
 * Checks how DataStore sums each day's drinks into a WaterLevel. Water, water inside other drinks,
 * and the rest are split by each drink's hydration. Each store is closed and opened again on the
 * same "water" name, so what is checked is what persisted. The goal shown for today follows the
 * settings, while past days keep the goal they had.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore settingsStore = new PreferenceStore(context, "settings");
    private final UserSettingsStore settings = new UserSettingsStore(settingsStore);
    private final DrinkDatabase drinks = new DrinkDatabase(context, new ProjectConfig(10), new PreferenceStore(context, "drinks"));
    private final int today = DayCounter.INSTANCE.today();

    /**
     * Each call opens a new DataStore on the same "water" name, so a close followed by open()
     * reads back what was written.
     */
    private DataStore open() {
        return DataStore.create(context, "water", new DataStore.Options(settings, drinks));
    }

    @Test
    public void daysAreKeptApartSummedAndKeptAcrossAReopen() {
        DataStore store = open();
        store.insert(today, DrinkType.GLASS.getId(), new Capacity(200));
        store.insert(today, DrinkType.MILK.getId(), new Capacity(400));
        // insert returns the entry's id, which getEntry and remove take later.
        int yesterdays = store.insert(today - 1, DrinkType.BOTTLE.getId(), new Capacity(500));
        store.close();

        DataStore reopened = open();
        WaterLevel level = reopened.getWaterLevel(today);
        assertEquals(200f, level.getWater().getAmount(), 0.01f);
        assertEquals(320f, level.getWaterInDrink().getAmount(), 0.01f); // milk hydrates 80%
        assertEquals(80f, level.getNotWater().getAmount(), 0.01f);
        assertEquals(26, level.getPercentOfGoal(level.getDailyGoal())); // 520 of 2000
        // Index 1 is asserted to hold yesterday's 500 ml bottle, apart from today's 600 ml.
        assertEquals(500f, reopened.getDayEntry(1).getTotalWater().getAmount(), 0.01f);
        assertEquals(today - 1, reopened.earliestDay());
        // The entry written for a past day has an unknown time, while today's entries keep theirs.
        assertTrue(reopened.getEntry(yesterdays).isUnknownTime());
        assertFalse(reopened.getEntries(0).get(0).isUnknownTime());

        reopened.remove(yesterdays);
        // Removing the one entry of yesterday leaves that day at 0 ml.
        assertEquals(0f, reopened.getDayEntry(1).getTotalWater().getAmount(), 0f);
    }

    @Test
    public void todayFollowsTheGoalAndPastDaysKeepTheirsAndCaffeineDehydrates() {
        DataStore store = open();
        store.insert(today - 1, DrinkType.COFFEE.getId(), new Capacity(200));
        store.insert(today, DrinkType.COFFEE.getId(), new Capacity(200));
        settings.setVolumeDailyGoal(new Capacity(3000));
        assertEquals(3000f, store.getLevel(today).getDailyGoal().getAmount(), 0f);
        // The earlier day still reports the 2000 ml default, because only today follows the new
        // 3000 ml goal.
        assertEquals(2000f, store.getLevel(today - 1).getDailyGoal().getAmount(), 0f);

        // coffee counts 10% water, or -50% once caffeine is set to count
        assertEquals(20f, store.getLevel(today).getWaterInDrink().getAmount(), 0.01f);
        settings.setCaffeineAffected(true);
        assertEquals(-100f, store.getLevel(today).getTotalWater().getAmount(), 0.01f);
        assertFalse(store.getLevel(today).isGoalReached());
    }
}
