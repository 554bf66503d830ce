package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.LostNotificationFragment;

/** Job 16: a reminder that is due and was not heard brings the loss card; Close returns to the progress. */
@RunWith(RobolectricTestRunner.class)
public class Job16MainCardsTest {
    @Test
    public void aDueReminderShowsTheLossCardAndCloseReturnsToTheProgress() {
        makeAReminderDue(AppGraph.INSTANCE);

        AppDriver driver = AppDriver.start();
        assertNotNull(driver.shownFragment(LostNotificationFragment.class));
        assertTrue(driver.texts().contains("Your phone may stop reminders in the background. See how to keep them on."));
        // The card covers the progress, so the 300 ml drink button is not on screen.
        assertFalse(driver.texts().contains("300 ml"));

        driver.click("Close");
        assertNull(driver.shownFragment(LostNotificationFragment.class));
        assertTrue(driver.texts().contains("300 ml"));
    }

    /** Onboarding done, the day results not due now, and the next reminder due an hour ago. */
    static void makeAReminderDue(AppGraph graph) {
        graph.getReminderState().setOnboardingDone(true);
        // Puts off the day results so they don't take the card's place.
        graph.getDayInfo().scheduleNext(120L);
        // Slot 0 is an hour (3,600,000 ms) back, and index 0 makes it the next reminder.
        graph.getPreferences().setAlarmTime(0, System.currentTimeMillis() - 3_600_000L);
        graph.getPreferences().setNotificationIndex(0);
    }
}
