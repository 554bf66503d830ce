/*
 * Checks the very first start: the Application is App, and after AppDriver.start the tab screen's
 * nav bar is in the view tree while OnboardingFragment is shown with its intro title among the
 * screen texts.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OnboardingFragment;

/** Job 1: the program starts on its Application, and the tab screen replaces the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class Job01StartTest {

    @Test
    public void aFirstStartShowsTheOnboardingOverTheTabScreen() {
        // Checked before AppDriver.start, because Robolectric creates the manifest's Application
        // before the test body runs.
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());

        AppDriver app = AppDriver.start();

        assertNotNull(app.activity.findViewById(R.id.nav_bar));
        assertNotNull(app.shownFragment(OnboardingFragment.class));
        // Checks the onboarding's content through its localized string, not only that the fragment
        // exists.
        assertTrue(app.texts().contains(app.activity.getString(R.string.onboarding_intro_title)));
    }
}
