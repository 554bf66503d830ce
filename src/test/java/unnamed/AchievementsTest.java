/*
 * Checks the goal-day count behind the streak levels. A log of drinks written through DataStore is
 * recounted by AchievementsPreferenceImpl.initAsync. The count then moves by one with
 * newDayWithGoal and cancelDayWithGoal, and a fresh store reads it back from the "achievements"
 * preference file. Reaching day 7 opens a discount, which goes either to a plain list or to a
 * Room-backed repository. Further tests cover how a count maps to a level and how mascots unlock.
 * Coroutine work runs on the unconfined dispatcher, so it starts in the test's own thread rather
 * than on a background pool.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.velbetra.framework.database.AppDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserSettingsStore settings = new UserSettingsStore(new PreferenceStore(context, "settings"));
    private final DrinkDatabase drinks = new DrinkDatabase(context, new ProjectConfig(10), new PreferenceStore(context, "drinks"));
    private final DataStore log = DataStore.create(context, "water", new DataStore.Options(settings, drinks));
    private final List<Discount> discounts = new ArrayList<>();
    /**
     * Drinks are logged at offsets from this day number, so the counts hold whatever the calendar
     * date is.
     */
    private final int today = DayCounter.INSTANCE.today();

    /**
     * Dispatchers.Unconfined runs each launched coroutine in the calling thread until it first
     * suspends, so the store's io work runs in line with the test.
     */
    private final DispatchersProvider now = new DispatchersProvider() {
        @Override
        public CoroutineDispatcher io() {
            return Dispatchers.getUnconfined();
        }
    };

    /**
     * Passing discounts::add as the repository appends every discount the store opens to the list,
     * so a test can count them.
     */
    private AchievementsPreferenceImpl store() {
        return store(discounts::add);
    }

    private AchievementsPreferenceImpl store(DiscountRepository repository) {
        return new AchievementsPreferenceImpl(new PreferenceStore(context, "achievements"), now, log, repository);
    }

    private void drink(int day, int ml) {
        log.insert(day, DrinkType.GLASS.getId(), new Capacity(ml));
    }

    @Test
    public void goalDaysOfTheLogAdvanceTheCountOnceADayAndACancelTakesOneBack() {
        // With the 2000 ml default goal, today-3 (500 ml) falls short and today-5 has no entry.
        // The asserted count of 3 therefore comes from the goal days after the log's first day, at
        // today-4, today-2 and today-1. The short day and the empty day do not reset it, so the
        // count is not a run of consecutive days.
        drink(today - 6, 2000); // the first day of the log is where the recount stops
        drink(today - 4, 2000);
        drink(today - 3, 500);
        drink(today - 2, 2500);
        drink(today - 1, 2000);
        Achievements achievements = store();
        achievements.initAsync(today);
        assertEquals(3, achievements.getCurrentDayInfo().getDayCount());
        assertEquals(StreakLevel.DAY_3, achievements.getCurrentDayInfo().getLevel());
        assertTrue(achievements.hasRecentUnlock());

        // the recount runs once a day
        drink(today, 2000);
        // Today's 2000 ml is already logged here, yet the count stays at 3.
        achievements.initAsync(today);
        assertEquals(3, achievements.getCurrentDayInfo().getDayCount());

        // The count moves by one only through these calls: 3 becomes 4, and the cancel brings it
        // back to 3.
        achievements.newDayWithGoal(today);
        assertEquals(4, achievements.getCurrentDayInfo().getDayCount());
        achievements.cancelDayWithGoal(today);
        assertEquals(3, achievements.getCurrentDayInfo().getDayCount());

        achievements.clearUnlock();
        assertFalse(achievements.hasRecentUnlock());
        // a new store reads the count back
        assertEquals(3, store().getCurrentDayInfo().getDayCount());
    }

    @Test
    public void reachingTheWeekOpensItsDiscount() {
        AchievementsPreferenceImpl achievements = store();
        achievements.initAsync(today);
        // At day 6 no discount is open yet; day 7 is the level that opens one.
        achievements.advanceToDay(6);
        assertTrue(discounts.isEmpty());
        achievements.advanceToDay(7);
        assertEquals(1, discounts.size());
        assertEquals(DiscountType.ACHIEVEMENT_DAY_7, discounts.get(0).event);
        // A fresh store reading a non-zero time shows that the unlock time was written to the
        // preference file.
        assertTrue(store().getCurrentDayInfo().getTime() > 0);
        // going on within the level opens nothing more
        achievements.advanceToDay(8);
        assertEquals(1, discounts.size());
    }

    @Test
    public void theWeeksDiscountBecomesTheRunningOffer() {
        // The in-memory Room database keeps nothing between tests. Main-thread queries are allowed
        // because the repository's io dispatcher is the unconfined one, so its queries run on the
        // test thread.
        AppDb db = Room.inMemoryDatabaseBuilder(context, AppDb.class).allowMainThreadQueries().build();
        DiscountRepositoryImpl repository = new DiscountRepositoryImpl(now, db);
        AchievementsPreferenceImpl achievements = store(repository);
        achievements.initAsync(today);
        achievements.advanceToDay(7);
        assertEquals(DiscountType.ACHIEVEMENT_DAY_7, repository.activeDiscount().event);
        db.close();
    }

    @Test
    public void aCountOfDaysReachesTheHighestLevelAtOrBelowIt() {
        Achievements achievements = store();
        assertEquals(StreakLevel.DAY_0, achievements.buildDayInfo(0).getLevel());
        assertEquals(StreakLevel.DAY_1, achievements.buildDayInfo(1).getLevel());
        // A count of 6 lies between levels and takes DAY_5, the highest level not above it; 99
        // likewise takes DAY_30 and 400 takes DAY_365.
        assertEquals(StreakLevel.DAY_5, achievements.buildDayInfo(6).getLevel());
        assertEquals(StreakLevel.DAY_30, achievements.buildDayInfo(99).getLevel());
        assertEquals(StreakLevel.DAY_365, achievements.buildDayInfo(400).getLevel());
        // Day 7 carries a discount and day 21 a reward, while day 14 carries no reward.
        assertTrue(achievements.buildDayInfo(7).hasDiscount());
        assertTrue(achievements.buildDayInfo(21).hasReward());
        assertFalse(achievements.buildDayInfo(14).hasReward());
    }

    @Test
    public void mascotsUnlockTheirOwnWay() {
        assertEquals(MascotStatus.AVAILABLE, Mascot.PORING.getUnlockType());
        assertEquals(MascotStatus.ADS, Mascot.DOG.getUnlockType());
        assertEquals(MascotStatus.ACHIEVEMENT, Mascot.SEAL.getUnlockType());
        // The Seal's required count is tied to the DAY_7 level's days rather than to a separate
        // number.
        assertEquals(StreakLevel.DAY_7.getDays(), Mascot.SEAL.getRequiredCount());
        assertEquals(MascotStatus.BUY, Mascot.GHOST.getUnlockType());
        // the Star stays locked until the app is rated
        RatingStore rating = new RatingStore(new PreferenceStore(context, "mascot"));
        assertFalse(rating.isAppRated());
        rating.setAppRated();
        // A second RatingStore over the same "mascot" file sees the flag, so setAppRated persists
        // it rather than keeping it in memory.
        assertTrue(new RatingStore(new PreferenceStore(context, "mascot")).isAppRated());
        // For the NORMAL mood, the Poring's image is its base image resource.
        assertEquals(Mascot.PORING.getImageRes(), Mascot.PORING.imageFor(Mood.NORMAL));
    }
}
