package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.AppGraph;
import unnamed.DrinkDatabase;
import unnamed.DrinkType;
import unnamed.MainFragment;
import unnamed.ShowcaseFragment;

/**
 * Job 5: the nav bar's centre button opens the Showcase; a locked drink leads to the subscription
 * screen while unpaid, an available one, confirmed in its dialog, goes on the drink pager and the
 * Main tab comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Job05ShowcaseTest {
    @Test
    public void lockedDrinksOfferTheSubscriptionAndAnAvailableOneGoesOnThePager() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        AppDriver app = AppDriver.start();
        // R.id.tab_selector is the centre button of the nav bar.
        app.click(app.activity.findViewById(R.id.tab_selector));
        assertNotNull(app.shownFragment(ShowcaseFragment.class));

        app.click("Green tea");
        // Green tea is locked while unpaid. Its click only starts SubscriptionActivity, which is
        // checked here by its intent and never opened.
        Intent started = Shadows.shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());

        // Cocoa starts off the pager.
        assertFalse(DrinkDatabase.getInstance().getDrink(DrinkType.CACAO.getId()).isPage());
        app.click("Cocoa");
        // "Got it" confirms the dialog. After it, Cocoa is a page and the Main tab is back.
        app.chooseInDialog("Got it");
        assertTrue(DrinkDatabase.getInstance().getDrink(DrinkType.CACAO.getId()).isPage());
        assertTrue(DrinkDatabase.getInstance().getDrinks(false).contains(DrinkDatabase.getInstance().getDrink(DrinkType.CACAO.getId())));
        assertNotNull(app.shownFragment(MainFragment.class));
    }
}
