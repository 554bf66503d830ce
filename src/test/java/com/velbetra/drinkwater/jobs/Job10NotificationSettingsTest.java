/*
 * Drives the Notifications tab through AppDriver in one test whose steps build on each other.
 * Robolectric's ShadowAlarmManager and the AppGraph preferences confirm each step: switching
 * reminders off clears the scheduled alarms and the stored next time, and switching them on or
 * picking a frequency arms them again. The alarm captured after switching back on is the baseline
 * that the frequency step is compared against. Last, the drinking-period page started from the tab
 * writes the day's start time, and the tab shows the new range once the main activity resumes.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppGraph;
import unnamed.NotificationsFragment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the Notifications tab turns reminders off and on and sets how often they come, each
 * change arming the reminders afresh, and its period page sets when the day starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Job10NotificationSettingsTest {

    @Test
    public void remindersOffOnAndFrequency() {
        // Set before AppDriver.start() so the app starts with onboarding already done.
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        // The shadow records every alarm set through this AlarmManager, so the test reads the
        // schedule without any time passing.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE));
        // Starting the app arms reminders, so the off step below begins from a non-empty schedule.
        assertFalse("reminders armed at start", alarms.getScheduledAlarms().isEmpty());

        app.click(app.activity.navBar.binding.notificationsTab);
        NotificationsFragment tab = (NotificationsFragment) app.shownFragment(NotificationsFragment.class);
        assertTrue(tab.binding.itemEnabled.isChecked());

        // reminders off: stored, nothing armed, no next time
        app.click(tab.binding.itemEnabled.binding.itemLayout);
        assertFalse(AppGraph.INSTANCE.getPreferences().isNotificationsEnabled());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Besides clearing the alarms, switching off leaves no stored next time: getLastTime
        // returns -1 for the key from getTimeKey().
        assertEquals(-1L, AppGraph.INSTANCE.getPreferences().getLastTime(AppGraph.INSTANCE.getPreferences().getTimeKey()));

        // and on again: armed afresh
        app.click(tab.binding.itemEnabled.binding.itemLayout);
        assertTrue(AppGraph.INSTANCE.getPreferences().isNotificationsEnabled());
        assertFalse(alarms.getScheduledAlarms().isEmpty());
        // Kept so that, after the frequency change, the test can check that a different
        // ScheduledAlarm replaced it and fires no earlier.
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();

        // every 2 hours
        app.click("Remind me every");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Index 3 is the choice that the asserts below read back as 120 (minutes, shown as "2
        // hours") in frequency slot 0.
        shadowOf(list).performItemClick(3);
        // Runs the work posted by the click, including rearming, before any state is read.
        app.settle();
        assertEquals(120, AppGraph.INSTANCE.getSettings().getFrequency(0));
        assertTrue(app.texts().contains("2 hours"));
        assertFalse(alarms.getScheduledAlarms().isEmpty());
        // armed afresh, no sooner than before
        assertNotSame(armed, alarms.peekNextScheduledAlarm());
        assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime >= armed.triggerAtTime);

        // the drinking period's page: the day starts at 9:00
        app.click("Drinking period");
        Intent started = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertEquals(ScreenActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the main activity is paused by hand and
        // ScreenActivity is built from the recorded intent to keep its extras.
        app.controller.pause();
        ActivityController<ScreenActivity> screen = Robolectric.buildActivity(ScreenActivity.class, started).setup();
        app.settle();
        app.clickOn(screen.get(), "Start");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 0);
        // The positive button confirms the picked time, which is stored unpadded as "9:00".
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("9:00", AppGraph.INSTANCE.getPreferences().getTime("day_started_time"));
        assertTrue(AppDriver.screen(screen.get()).contains("9:00"));
        screen.get().finish();
        screen.pause().stop().destroy();
        // The page is torn down and the main activity resumed, so the tab redraws with the new
        // start and an unchanged 10:00 PM end.
        app.controller.resume();
        app.settle();
        // The screen texts are the failure message, so a mismatch shows what was displayed.
        assertTrue(app.texts().toString(), app.texts().contains("9:00 AM - 10:00 PM"));
    }
}
