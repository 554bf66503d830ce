/*
 * Checks where onboarding writes its choices and which stores read them back. Finishing onboarding
 * sets flags in both the "application" and "settings" preference files. The activity level, sex
 * and weight chosen there feed the automatic daily goal. The unit, frequency and day-time pages
 * store their picks where the settings tabs read them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStoresTest {
    /**
     * The tests build these stores over the same named files as the app, and read the raw keys
     * from them afterwards.
     */
    private final PreferenceStore application = new PreferenceStore(RuntimeEnvironment.getApplication(), "application");
    private final PreferenceStore settingsFile = new PreferenceStore(RuntimeEnvironment.getApplication(), "settings");
    private final UserSettingsStore userSettings = new UserSettingsStore(settingsFile);

    @Test
    public void onboardingCountsAsDoneOnceItsEndIsReached() {
        EventPrefs events = new EventPrefs(application, new ProjectConfig(0));
        ProgressTracker user = new UserProgress(events, application);
        assertFalse(events.isOnboardingDone());

        user.setLooping(true);
        new OnboardingPreferences(application).finish();
        new GeneralSettings(settingsFile, userSettings).markOnboardingFinished();

        // The first-start check of MainTabActivity reads this flag.
        assertTrue(new EventPrefs(application, new ProjectConfig(0)).isOnboardingDone());
        assertTrue(application.getBoolean("onboarding_finished", false));
        assertTrue(settingsFile.getBoolean("onboarding_completed", false));
    }

    @Test
    public void theChoicesGoWhereTheSettingsTabsReadThem() {
        // Before any choice is made, the activity level defaults to MEDIUM.
        assertEquals(ActivityLevel.MEDIUM, userSettings.getActivityLevel());
        userSettings.setActivityLevel(ActivityLevel.HIGH);
        userSettings.setGender(Gender.Male);
        userSettings.setUserWeight(new Mass(80f, WeightUnit.KG));

        // The auto-goal switch works the goal out of sex, weight and activity: 80 kg x 35 ml x 1.2.
        UnitsPreferences autoGoal = new UnitsPreferences(userSettings);
        // enable turns the water calculator on, and GeneralSettings then reports the computed goal
        // rather than a goal typed by hand.
        autoGoal.enable(null);
        assertTrue(userSettings.isWaterCalculatorEnabled());
        GeneralSettings general = new GeneralSettings(settingsFile, userSettings);
        assertEquals(3360f, general.getAmount().getAmount(), 0f);
        autoGoal.disable();
        assertFalse(userSettings.isWaterCalculatorEnabled());

        // The units page picks the volume and weight unit by one index.
        general.setUnitSystem(UnitSystem.Companion.fromOrdinal(1));
        general.setWeightUnit(WeightUnit.Companion.fromIndex(1));
        assertEquals(UnitSystem.OZ, userSettings.getVolumeUnit());
        assertEquals(WeightUnit.LB, userSettings.getWeightUnit());

        // The frequency page stores minutes; the day-time page stores the day's period.
        general.setFrequency(90);
        // The stored 90 minutes is returned, not the 60 passed in.
        assertEquals(90, general.getFrequency(60));
        AppPreferences reminders = new AppPreferences(new PreferenceStore(RuntimeEnvironment.getApplication(), "notification"), userSettings);
        // Before anything is stored, the start of the day reads 8:00.
        assertEquals("8:00", reminders.getTime("day_started_time"));
        reminders.putTime("day_started_time", "7:05");
        assertEquals("7:05", reminders.getTime("day_started_time"));
        // Setting the start of the day also updates Monday's start period, which is asserted to
        // read 7:05 as well.
        assertEquals("7:05", reminders.getTime("monday_start_period"));
    }

    @Test
    public void theMaxNormIsTheNormOfADayOfSport() {
        Mass weight = new Mass(60f, WeightUnit.KG);
        assertEquals(1800f, CapacityCalculator.INSTANCE.calculateNorm(Gender.Female, weight, ActivityLevel.LOW).getAmount(), 0f);
        // For this woman of 60 kg with LOW activity, the max norm of 2160 ml is 1.2 times the norm
        // of 1800 ml.
        assertEquals(2160f, CapacityCalculator.INSTANCE.calculateMaxNorm(Gender.Female, weight, ActivityLevel.LOW).getAmount(), 0f);
    }
}
