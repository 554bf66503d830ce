package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velbetra.drinkwater.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.LostNotificationFragment;
import unnamed.SpecialOfferFragment;

/**
 * Job 16, the cards' order: five rewarded videos since the count began bring the drink-more card,
 * which wins over the loss card that a due reminder would bring.
 */
@RunWith(RobolectricTestRunner.class)
public class Job16DrinkMoreCardTest {
    @Test
    public void fiveRewardedVideosBringTheDrinkMoreCardBeforeTheLossCard() {
        AppGraph graph = AppGraph.INSTANCE;
        // On its own, this due reminder would bring the loss card.
        Job16MainCardsTest.makeAReminderDue(graph);
        // The count began at no videos for the remote config in use (no fetch: id 0); five since.
        graph.getNotificationState().update(0, 0);
        // Five shows since the count began bring the drink-more card.
        for (int video = 0; video < 5; video++) {
            graph.getAdState().registerShow();
        }

        AppDriver driver = AppDriver.start();

        assertNotNull(driver.shownFragment(SpecialOfferFragment.class));
        // Only one card shows, and the drink-more card wins.
        assertNull(driver.shownFragment(LostNotificationFragment.class));
    }
}
