/*
 * Opens the notification guide from the Notifications tab and builds the ScreenActivity from the
 * recorded intent. It then checks the GuidePagerFragment inside: it opens on page 0, the step
 * list, and a step jumps to its page. Each page's own Next advances exactly one page until the
 * last, and only the final "Yes, all good" finishes the activity.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.GuidePagerFragment;

/**
 * Job 17: the Notifications tab's "late or missing" item opens the device-notification guide on
 * its list of steps; a step opens its page, Next pages on, and the last page's yes closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job17NotificationGuideTest {

    @Test
    public void guideOpensFromTheNotificationsTabAndPagesThrough() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        app.click(app.activity.navBar.binding.notificationsTab);
        app.click("Reminders late or missing?");

        // Robolectric records the start rather than launching it, so the intent is read here and
        // the activity built from it.
        Intent started = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertNotNull("the guide was started", started);
        assertEquals(ScreenActivity.class.getName(), started.getComponent().getClassName());
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, started).setup().get();
        app.settle();
        // The guide is the first fragment ScreenActivity adds to its manager.
        GuidePagerFragment guide = (GuidePagerFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("opens on the list of steps", 0, guide.binding.pager.getCurrentItem());

        app.clickOn(screen, "Allow notifications");
        // The "Allow notifications" step is page 3, past the step list at page 0.
        assertEquals(3, guide.binding.pager.getCurrentItem());
        assertTrue(AppDriver.screen(screen).contains("Open settings"));

        // Next through the pages to the question
        int last = guide.getPages().size() - 1;
        // Each pass presses Next inside the current page's own view and asserts the pager moved by
        // exactly one, so a stuck Next fails the assert instead of looping forever; the loop ends
        // at index size minus one.
        while (guide.binding.pager.getCurrentItem() < last) {
            int page = guide.binding.pager.getCurrentItem();
            View next = guide.getPages().get(page).requireView().findViewById(R.id.button_next);
            app.click(next);
            assertEquals(page + 1, guide.binding.pager.getCurrentItem());
        }
        // Checked first so the finish below is shown to come from the answer.
        assertFalse(screen.isFinishing());
        app.clickOn(screen, "Yes, all good");
        assertTrue("yes closes the guide", screen.isFinishing());
    }
}
