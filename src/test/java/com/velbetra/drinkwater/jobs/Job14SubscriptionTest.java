/*
 * Follows the upgrade path from the Main tab's banner to SubscriptionActivity, then presses the
 * purchase button twice. The first press runs with the unpaid billing answer: it shows a toast,
 * leaves the user unpremium and keeps the screen open. After BillingClient's test flag makes
 * purchases succeed, the second press finishes the screen, marks the user premium, activates the
 * ad state and starts the after-buy questionnaire. The failed attempt comes first so the success
 * is seen to change each of these results.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGraph;
import unnamed.PremiumStatus;
import unnamed.ServiceLocator;
import unnamed.AppComponent;

/** Job 14: the Main tab's banner opens the subscription screen; buying there makes the user premium. */
@RunWith(RobolectricTestRunner.class)
public class Job14SubscriptionTest {
    @Test
    public void theBannerOpensTheSubscriptionScreenAndABoughtProductMakesTheUserPremium() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver driver = AppDriver.start();

        // The banner is the container's first child.
        driver.click(driver.activity.bannerContainer.getChildAt(0));
        // Robolectric queues started intents instead of launching them, so the activity is built
        // from this intent by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the banner starts an activity", started);
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());

        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, started).setup().get();
        // Runs pending main-looper work so the screen's setup finishes before the button is
        // pressed.
        ShadowLooper.idleMainLooper();

        // The billing stand-in answers unpaid: a purchase ends with a message and no premium.
        screen.screen.getBinding().actionButton.performClick();
        // Billing results come back through the main looper, so it is idled before the toast and
        // premium state are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Purchases are not available on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumStatus.isPremium());
        assertFalse(screen.isFinishing());

        // From here on, purchase flows report success.
        BillingClient.setPurchaseFlowSucceedsForTest(true);
        screen.screen.getBinding().actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertTrue(PremiumStatus.isPremium());
        // Buying also sets the ad state reached through ServiceLocator to active.
        assertTrue(ServiceLocator.INSTANCE.get(AppComponent.class).getAdState().isActive());
        // The subscription intent was already taken from the queue, so the next one is the
        // questionnaire, named in EXTRA_SCREEN by its ScreenType name.
        Intent survey = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenActivity.ScreenType.QuestionnaireAfterBuy.name(), survey.getStringExtra(ScreenActivity.EXTRA_SCREEN));
    }
}
