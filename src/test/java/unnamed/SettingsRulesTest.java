/*
 * Checks the profile rules: the daily and active-day goals worked out from weight, gender and body
 * type, the same goal shown in fluid ounces and through the goal picker, and the language and
 * display switches read back. UserSettingsStore and GeneralSettings are built on one
 * PreferenceStore named "settings", so a value written through one is read through the other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore storage = new PreferenceStore(context, "settings");
    private final UserSettingsStore settings = new UserSettingsStore(storage);
    private final GeneralSettings general = new GeneralSettings(storage, settings);

    /**
     * Works out both goals from the profile as stored now and writes them back, so each assertion
     * after a profile change reads fresh values; only the daily goal is returned.
     */
    private Capacity recalculate() {
        // what the water calculator stores after a profile change
        Capacity daily = GoalCalculator.INSTANCE.calculateDailyGoal(settings.getGender(), settings.getUserWeight(), settings.getBodyType());
        settings.setVolumeDailyGoal(daily);
        settings.setActiveVolume(GoalCalculator.INSTANCE.calculateActiveDayGoal(settings.getGender(), settings.getUserWeight(), settings.getBodyType()));
        return daily;
    }

    @Test
    public void weightSexAndBodyTypeSetTheCalculatedGoal() {
        // No gender or body type has been set yet, so the first goal comes from their defaults.
        settings.setUserWeight(new Mass(65f, WeightUnit.KG));
        assertEquals(1600f, recalculate().getAmount(), 0f);        // 65 * 0.03 * 800 = 1560 -> 1600
        assertEquals(400f, settings.getActiveVolume().getAmount(), 0f); // 1600 / 8 * 2
        settings.setUserWeight(new Mass(180f, WeightUnit.LB));       // 81.6 kg
        settings.setGender(Gender.Male);
        assertEquals(2100f, recalculate().getAmount(), 0f);
        assertEquals(2100f, general.getCapacity().getAmount(), 0f);  // the goal the Main tab reads
        settings.setBodyType(BodyType.ATHLETIC);
        // With 81.6 kg and Male unchanged, only the body type moves the goal from 2100 to 2300.
        assertEquals(2300f, recalculate().getAmount(), 0f);
        settings.setUserWeight(new Mass(150f, WeightUnit.KG));
        assertEquals(2500f, recalculate().getAmount(), 0f);          // the most the calculator gives
        assertEquals(BodyType.ATHLETIC, settings.getBodyType());
        // getTitles is indexed by ordinal, so its array must follow the enum's order.
        assertEquals("Athletic", BodyType.Companion.getTitles(context)[BodyType.ATHLETIC.ordinal()]);
    }

    @Test
    public void unitChangeShowsTheSameGoalInTheNewUnit() {
        settings.setVolumeDailyGoal(new Capacity(2000));
        // Index 1 selects fluid ounces, and the next line shows this also sets the volume unit
        // UserSettingsStore reads.
        general.setUnitSystem(UnitSystem.Companion.fromIndex(1));
        assertEquals(UnitSystem.OZ, settings.getVolumeUnit());
        // 2000 ml / 29.5735 ≈ 67.63 fl oz, which rounds to 68.
        assertEquals(68, Math.round(settings.getVolumeDailyGoal().valueIn(settings.getVolumeUnit())));
        // the goal picker starts on the stored goal and stores what is picked in millilitres
        int position = PickerUnits.toPickerValue(settings.getVolumeDailyGoal(), UnitSystem.OZ);
        // Picker positions start at 1: the label for a position sits at index position - 1.
        assertEquals("68", PickerUnits.displayValues(context, UnitSystem.OZ)[position - 1]);
        // Two steps above 68 is 70 fl oz, stored as 70 × 29.5735 ≈ 2070.15 ml.
        settings.setVolumeDailyGoal(PickerUnits.fromPickerValue(position + 2, UnitSystem.OZ));
        assertEquals(70f * 29.5735f, settings.getVolumeDailyGoal().getAmount(), 0.01f);
        assertEquals(UnitSystem.ML, UnitSystem.Companion.fromIndex(0));
    }

    @Test
    public void languageAndDisplaySwitchesAreStoredWhereTheyAreRead() {
        LocaleUtils.setLanguage(context, "de");
        assertEquals("de", LocaleUtils.getLanguage(context));
        general.setValueFormat(true);
        general.setDetailed(true);
        assertTrue(general.getValueFormat());
        assertTrue(general.isDetailed());
        // Spaces are stripped so only the text around the slash is compared.
        assertEquals("kg/ml", UnitLabels.getLabels(context)[0].replace(" ", ""));
    }
}
