/*
 * Checks how UserSettingsStore works out the recommended volume from the base goal, the active-day
 * extra and the flex norm with its day-by-day multiplier and end, and how it keeps weight in
 * kilograms and formats volumes per unit. The tests write raw keys straight into the same
 * PreferenceStore to set the flex-norm start and end days.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsStoreTest {
    private final PreferenceStore storage = new PreferenceStore(RuntimeEnvironment.getApplication(), "settings");
    private final UserSettingsStore settings = new UserSettingsStore(storage);

    @Test
    public void recommendedVolumeAddsTheActiveDayAndFollowsTheFlexNormDays() {
        // With nothing stored the recommended volume is 2000 ml.
        assertEquals(2000f, settings.getRecommendedVolume().getAmount(), 0f);
        settings.setActiveDay(true);
        settings.setActiveVolume(new Capacity(500));
        // An active day adds the active volume: 2000 + 500 = 2500.
        assertEquals(2500f, settings.getRecommendedVolume().getAmount(), 0f);

        settings.setFlexNormEnabled(true);
        // Turning the flex norm on scales 2500 down to 1250, a factor of 0.5.
        assertEquals(1250f, settings.getRecommendedVolume().getAmount(), 0f);

        int today = DayCounter.INSTANCE.today();
        // Dates are DayCounter day numbers: a start one day back gives 0.75 and two days back
        // gives 1.
        storage.putInt("flex_norm_date_start", today - 1);
        assertEquals(0.75f, settings.getFlexMultiplier(), 0f);
        storage.putInt("flex_norm_date_start", today - 2);
        assertEquals(1f, settings.getFlexMultiplier(), 0f);
        // the window ends on its third day and then switches itself off
        storage.putInt("flex_norm_date_end", today);
        assertFalse(settings.isFlexNormActive());
        // isFlexNormActive has just written false here; the default of true makes a missing key
        // fail.
        assertFalse(storage.getBoolean("flex_norm_enabled", true));
    }

    @Test
    public void weightIsKeptInKilogramsAndUnitsByOrdinal() {
        // Stored in kilograms: 150 lb × 0.45359 ≈ 68.04 kg, and read back in pounds it is 150
        // again.
        settings.setUserWeight(new Mass(150f, WeightUnit.LB));
        assertEquals(68.04f, storage.getFloat("user_weight", 0f), 0.01f);
        assertEquals(150f, settings.getUserWeight().valueIn(WeightUnit.LB), 0.01f);

        settings.setVolumeUnit(UnitSystem.OZ);
        settings.setWeightUnit(WeightUnit.LB);
        assertEquals(UnitSystem.OZ, settings.getVolumeUnit());
        assertEquals(WeightUnit.LB, settings.getWeightUnit());
        // 295.735 ml at 29.5735 ml per fluid ounce is exactly 10.
        assertEquals(10f, new Capacity(295.735f, UnitSystem.ML).convert(UnitSystem.OZ), 0.001f);
        // shown volumes are rounded to whole units: 200 ml is 6.76 fl oz
        Drink glass = new Drink.PresetDrink(1, 100, 0, new Capacity(200), DrinkType.GLASS, false, 0, "");
        assertEquals("7 fl oz", glass.formatCapacity(RuntimeEnvironment.getApplication(), UnitSystem.OZ));
        // In millilitres the 200 needs no rounding and shows as stored.
        assertEquals("200 ml", glass.getCapacity().format(RuntimeEnvironment.getApplication(), UnitSystem.ML));
    }
}
