package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The reminder times for a period and a frequency, the drink buttons, and reminders turned off. */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore settingsStore = new PreferenceStore(context, "settings");
    private final UserSettingsStore user = new UserSettingsStore(settingsStore);
    private final GeneralSettings settings = new GeneralSettings(settingsStore, user);
    private final AppPreferences reminders = new AppPreferences(new PreferenceStore(context, "notification"), user);
    private final Calculator calculator = new Calculator(reminders, settings);

    /** A Wednesday in 2024 at the given time (days added for the days after). */
    private static long at(int dayOffset, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current seconds and milliseconds, so two calls with the same
        // arguments give equal times; the default time zone is used.
        calendar.clear();
        calendar.set(2024, Calendar.MAY, 15 + dayOffset, hour, minute);
        return calendar.getTimeInMillis();
    }

    /** The first reminder as the scheduler arms it: the next one in the period, else the next period's start. */
    private long nextReminder(long now) {
        DrinkPlan plan = reminders.getPlan(settings);
        OfferSchedule schedule = new OfferSchedule(plan.repeatInterval);
        long time = calculator.getAlarmTime(null, schedule, now, 0);
        // A time that falls outside the plan's period is moved on by the extra offset, which lands
        // on the next period's start.
        return calculator.canDrink(plan, time) ? time : time + calculator.getExtraOffset(plan, time);
    }

    @Test
    public void nextReminderFollowsThePeriodAndTheFrequency() {
        reminders.putTime("day_started_time", "8:00");
        reminders.putTime("day_finished_time", "22:00");
        settings.setFrequency(90);
        // 10:15 plus 90 minutes is 11:45, still inside 8:00 to 22:00.
        assertEquals(at(0, 11, 45), nextReminder(at(0, 10, 15)));
        // past the period's end the next one is the next morning's start
        assertEquals(at(1, 8, 0), nextReminder(at(0, 21, 0)));
        // At 6:00 the day's period has not begun, so the first reminder is its 8:00 start.
        assertEquals(at(1, 8, 0), nextReminder(at(1, 6, 0)));
    }

    @Test
    public void aPeriodRunsAcrossMidnight() {
        reminders.putTime("day_started_time", "20:00");
        reminders.putTime("day_finished_time", "2:00");
        settings.setFrequency(60);
        // 23:30 plus 60 minutes is 0:30, inside the period because it runs on past midnight to
        // 2:00.
        assertEquals(at(1, 0, 30), nextReminder(at(0, 23, 30)));
        // after 2:00 the next is the evening's start
        assertEquals(at(1, 20, 0), nextReminder(at(1, 1, 30)));
    }

    @Test
    public void aDayThatIsOffIsSkipped() {
        reminders.setCustomDays(true);
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            reminders.putTime(day + "_start_period", "9:00");
            reminders.putTime(day + "_finish_period", "21:00");
        }
        // Thursday has no period
        reminders.putTime("thursday_start_period", "9:00");
        // Equal start and finish leave Thursday empty: from Wednesday 20:30 the next hour, 21:30,
        // is past 21:00, so Friday 9:00 comes next.
        reminders.putTime("thursday_finish_period", "9:00");
        settings.setFrequency(60);
        assertEquals(at(2, 9, 0), nextReminder(at(0, 20, 30)));
        assertFalse(calculator.canDrink(reminders.getPlan(settings), at(1, 12, 0)));
        assertTrue(calculator.canDrink(reminders.getPlan(settings), at(2, 12, 0)));
    }

    @Test
    public void aDrinkButtonLogsItsVesselToday() {
        // The drink settings of this test's own drink store: the running App copies its presets'
        // capacities into "application" while it starts.
        PreferenceStore application = new PreferenceStore(context, "drinks");
        DrinkDatabase drinks = new DrinkDatabase(context, new ProjectConfig(10), application);
        DataStore store = DataStore.create(context, "water", new DataStore.Options(user, drinks));
        // Only the cup's capacity is set; the glass keeps its own, 550 - 350 = 200 ml below.
        application.putInt("drink_capacity_" + DrinkType.CUP.getId(), 350);
        int today = DayCounter.INSTANCE.today();

        DrinkRecorder.addDrink(store, application, reminders, DrinkType.CUP.getId());
        DrinkRecorder.addDrink(store, application, reminders, DrinkType.GLASS.getId());

        assertEquals(550f, store.getLevel(today).getTotalWater().getAmount(), 0.01f);
        assertEquals(0f, store.getLevel(today - 1).getTotalWater().getAmount(), 0f);
        // the vessel last logged comes first on the next reminder
        assertEquals(0, reminders.getLastGlassIndex());
        DrinkProgress progress = new CalculatorFactory(store, settings).createProgress(user);
        // Nothing sets a goal here, so the default 2000 ml applies: 550 / 2000 = 0.275.
        assertEquals(550f / 2000f, progress.getProgressFraction(progress.getAmount()), 0.001f);
    }

    @Test
    public void turningRemindersOffClearsTheArmedTimes() {
        // The past alarm at index 0 is the one the index points to, which is what makes reminders
        // due.
        reminders.setAlarmTime(0, System.currentTimeMillis() - 1000);
        reminders.setAlarmTime(1, System.currentTimeMillis() + 60000);
        reminders.setNotificationIndex(0);
        assertTrue(reminders.isDue());

        reminders.setNotificationsEnabled(false);
        reminders.clearAlarms();

        assertFalse(reminders.isDue());
        assertEquals(-1L, reminders.getAlarmTime(1));
        assertEquals(-1L, reminders.getLastTime(AppPreferences.NEXT_REMINDER_TIME));
    }
}
