package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppGraph;
import unnamed.UnitSystem;

/**
 * Job 11: the Settings tab. The daily goal chosen in its dialog is stored in the user settings,
 * where the goal calculation reads it, and the Main tab shows it; switching the units to fl oz
 * shows the goal and the drink buttons of the Main tab in fl oz. A hidden item takes no room.
 */
@RunWith(RobolectricTestRunner.class)
public class Job11SettingsTest {

    @Test
    public void dailyGoalAndUnitsChosenInSettingsShowOnTheMainTab() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        app.click(app.activity.findViewById(R.id.tab_settings));
        assertTrue(app.texts().contains("2000 ml"));
        // A height of 0 rules out INVISIBLE, which would still take its row.
        assertEquals("a hidden item leaves no row", 0, app.activity.findViewById(R.id.item_notice).getHeight());

        app.click("Daily goal");
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.numberPickerInt);
        picker.setValue(21); // the 21st step: 500 ml + 20 x 100 ml
        app.chooseInDialog("OK");
        // The user settings and the goal calculation both hold 2500.
        assertEquals(2500f, AppGraph.INSTANCE.getUserSettings().getVolumeDailyGoal().getAmount(), 0f);
        assertEquals(2500f, AppGraph.INSTANCE.getSettings().getCapacity().getAmount(), 0f);
        assertTrue(app.texts().contains("2500 ml"));

        app.click(app.activity.findViewById(R.id.tab_selector));
        assertTrue(AppDriver.screen(app.activity), app.texts().contains("2500"));

        app.click(app.activity.findViewById(R.id.tab_settings));
        app.click("Units");
        app.chooseInDialog("lb/fl oz");
        assertEquals(UnitSystem.OZ, AppGraph.INSTANCE.getUserSettings().getVolumeUnit());
        // 2500 ml / 29.57 ml per US fl oz = 84.5, shown rounded to 85.
        assertTrue(AppDriver.screen(app.activity), app.texts().contains("85 fl oz"));

        app.click(app.activity.findViewById(R.id.tab_selector));
        String main = AppDriver.screen(app.activity);
        assertTrue(main, app.texts().contains("85"));          // 2500 ml
        assertTrue(main, app.texts().contains("7 fl oz"));     // the 200 ml glass
        // No drink label stays in ml once the units are fl oz.
        assertTrue(main, !app.texts().contains("200 ml"));
    }
}
