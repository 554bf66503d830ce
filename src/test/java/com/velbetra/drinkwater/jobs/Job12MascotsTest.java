/*
 * Walks the Mascot tab through choosing and unlocking. Picking an unlocked mascot makes it
 * MascotManager's current one and its page reads "Selected". The avocado's ad progress is raised
 * twice before the app starts, so a single "Watch an ad" turns it AVAILABLE and it can then be
 * selected. The page helper sets the pager directly rather than swiping.
 */
package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbetra.drinkwater.AppDriver;
import com.velbetra.drinkwater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.Mascot;
import unnamed.MascotFragment;
import unnamed.MascotManager;
import unnamed.MascotStatus;

/** Job 12: on the Mascot tab the user chooses an unlocked mascot and unlocks a locked one by a rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class Job12MascotsTest {

    /** Swipes the mascot pager to the page of the given mascot. */
    private static void page(AppDriver driver, Mascot mascot) {
        MascotFragment tab = (MascotFragment) driver.shownFragment(MascotFragment.class);
        // Pager pages follow the order of Mascot.Companion.getAll(), so a mascot's index is its
        // page; false skips the smooth scroll so the page changes at once.
        tab.binding.viewPager.setCurrentItem(Mascot.Companion.getAll().indexOf(mascot), false);
        // Lets the new page's views update before its texts are read.
        driver.settle();
    }

    @Test
    public void chooseAnUnlockedMascotAndUnlockALockedOneByWatchingTheRewardedAd() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        // Earlier visits: two of the three ads that unlock the avocado were watched.
        MascotManager.getInstance().incrementAdProgress(Mascot.AVOCADO);
        // Counted before start so the tab reads this progress when it first opens.
        MascotManager.getInstance().incrementAdProgress(Mascot.AVOCADO);
        AppDriver driver = AppDriver.start();
        driver.click(driver.activity.findViewById(R.id.tab_mascot));
        assertTrue(driver.texts().contains("Selected"));

        page(driver, Mascot.PORING_PINK);
        assertTrue(driver.texts().contains("Pink Poring"));
        driver.click("Select");
        assertEquals(Mascot.PORING_PINK, MascotManager.getInstance().getCurrentMascot());
        assertTrue(driver.texts().contains("Selected"));
        page(driver, Mascot.PORING);
        // The previous mascot offers "Select" again once another is current.
        assertTrue(driver.texts().contains("Select"));

        page(driver, Mascot.AVOCADO);
        // A locked mascot's page has no Select button, only the ad.
        assertFalse(driver.texts().contains("Select"));
        driver.click("Watch an ad");
        // This watch is the third, which completes the unlock.
        assertEquals(MascotStatus.AVAILABLE, MascotManager.getInstance().getMascotStatus(Mascot.AVOCADO));
        assertFalse(driver.texts().contains("Watch an ad"));
        driver.click("Select");
        assertEquals(Mascot.AVOCADO, MascotManager.getInstance().getCurrentMascot());
        assertTrue(driver.texts().contains("Selected"));
    }
}
