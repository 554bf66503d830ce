package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppGraph;

/**
 * Job 18: the pages of ScreenActivity. A tap on the Main tab's progress bar opens the plant-progress
 * page, whose Start begins the three-day flexible goal (the Main tab's goal halves today); the
 * Settings tab's "Flexible goal" opens the flex-norm page, whose switch ends it again. Its "Sync"
 * opens the sync page, which signs in through play-services-auth.
 */
@RunWith(RobolectricTestRunner.class)
public class Job18ScreenPagesTest {

    @Test
    public void progressBarFlexNormAndSyncPagesDoTheirWork() {
        // The flag is set before AppDriver.start(), so the started app opens on the Main tab,
        // where 2000 is the goal shown.
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        assertTrue(app.texts().contains("2000"));

        app.click(app.activity.findViewById(R.id.waterProgressBar));
        // openStarted hands back the page the click started, so the test can drive it and later
        // return from it.
        ActivityController<? extends Activity> page = app.openStarted();
        assertTrue(page.get() instanceof ScreenActivity);
        assertTrue(AppDriver.screen(page.get()), AppDriver.screen(page.get()).contains("Start"));
        app.clickOn(page.get(), "Start");
        // Start turns plant progress on, and the same page then offers Stop in its place.
        assertTrue(AppGraph.INSTANCE.getPlantProgress().isActivated());
        assertTrue(AppDriver.screen(page.get()).contains("Stop"));
        app.click(page.get().findViewById(R.id.close_button));
        // returnFrom resumes the main activity, so its texts show the new goal: 1000 is half of
        // 2000.
        app.returnFrom(page);
        // The first day of the flexible goal asks for half of it.
        assertTrue(AppDriver.screen(app.activity), app.texts().contains("1000"));

        app.click(app.activity.findViewById(R.id.tab_settings));
        // "On" is the flexible goal's state on the Settings tab, switched on by Start above.
        assertTrue(AppDriver.screen(app.activity), app.texts().contains("On"));
        app.click("Flexible goal");
        page = app.openStarted();
        String chart = AppDriver.screen(page.get());
        assertTrue(chart, chart.contains("The goal is half today, three quarters tomorrow and full from the third day."));
        // The page's switch carries the same label as the Settings row, and turning it off ends
        // the flexible goal.
        app.clickOn(page.get(), "Flexible goal");
        assertFalse(AppGraph.INSTANCE.getUserSettings().isFlexNormActive());
        chart = AppDriver.screen(page.get());
        assertTrue(chart, chart.contains("The goal is full every day."));
        page.get().onBackPressed();
        app.returnFrom(page);
        // After the back press and returnFrom, the Settings row no longer reads "On".
        assertFalse(AppDriver.screen(app.activity), app.texts().contains("On"));
        app.click(app.activity.findViewById(R.id.tab_selector));
        // Back on the Main tab, the goal is full again at 2000.
        assertTrue(AppDriver.screen(app.activity), app.texts().contains("2000"));

        app.click(app.activity.findViewById(R.id.tab_settings));
        app.click("Sync");
        page = app.openStarted();
        app.clickOn(page.get(), "Sign in with Google");
        ShadowActivity shadow = Shadows.shadowOf(page.get());
        // Sign-in starts an activity for a result, and the test checks that it is the
        // play-services-auth hub.
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.getComponent().getClassName());
        // No account comes back (no Play services here): nothing is stored and the page stays.
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // This lets the cancelled result be handled before the page is checked.
        app.settle();
        assertTrue(AppDriver.screen(page.get()), AppDriver.screen(page.get()).contains("Sign in with Google"));
        assertFalse(page.get().isFinishing());
    }
}
