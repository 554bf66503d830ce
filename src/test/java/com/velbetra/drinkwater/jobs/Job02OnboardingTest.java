/*
 * Walks the onboarding by tapping buttons through their localized labels in a fixed order and
 * reads the daily norm it shows. It then checks that accepting the norm leaves the Main tab
 * showing, marks onboarding done in AppGraph's reminder state and stores that norm as the settings
 * capacity. The click sequence mirrors the page order, so a changed page count breaks it.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.MainFragment;
import unnamed.OnboardingFragment;

/** Job 2: the onboarding's pages lead to the Main tab with the daily norm they worked out. */
@RunWith(RobolectricTestRunner.class)
public class Job02OnboardingTest {

    @Test
    public void goingThroughThePagesStoresTheNormAndOpensTheMainTab() {
        AppDriver app = AppDriver.start();
        // The test relies on the onboarding not being done before it starts.
        assertFalse(AppGraph.INSTANCE.getReminderState().isOnboardingDone());

        app.click(app.activity.getString(R.string.onboarding_start));
        String next = app.activity.getString(R.string.onboarding_next);
        // Seven Next taps after Start are needed to reach the page with the notification button.
        for (int page = 0; page < 7; page++) {
            app.click(next);
        }
        app.click(app.activity.getString(R.string.onboarding_allow_notifications));
        app.click(next);
        app.click(app.activity.getString(R.string.battery_close));
        // The norm is the text collected right after the norm page's title, so this depends on the
        // order in which the driver collects texts.
        String norm = app.texts().get(app.texts().indexOf(app.activity.getString(R.string.onboarding_norm_title)) + 1);
        app.click(app.activity.getString(R.string.onboarding_accept));
        app.click(next);

        assertNull(app.shownFragment(OnboardingFragment.class));
        assertNotNull(app.shownFragment(MainFragment.class));
        assertTrue(AppGraph.INSTANCE.getReminderState().isOnboardingDone());
        // Compares the shown whole number with the stored amount rounded to the nearest integer: a
        // stored 2099.6 rounds to 2100 and matches the text "2100".
        assertEquals(Integer.parseInt(norm), Math.round(AppGraph.INSTANCE.getSettings().getCapacity().getAmount()));
        assertTrue(app.texts().contains(norm));
    }
}
