/*
 * Checks two daily ad limits. AdsState gates interstitials with a list of thresholds that move up
 * one step per shown ad, and a new day number clears the level stored under "ads_level".
 * EventPrefs lets the main event happen once per day, and not again soon after the last one, and
 * blocks the subscription screen right after it was shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsStateTest {
    /**
     * The test reads this same "ads" file directly to see what AdsState wrote.
     */
    private final PreferenceStore storage = new PreferenceStore(RuntimeEnvironment.getApplication(), "ads");

    @Test
    public void eachThresholdAllowsOneInterstitialADay() {
        AdsState ads = new AdsState(storage);
        float[] thresholds = {0.03f, 0.49f, 0.99f};
        // At level 0, the value 0.01 is below the first threshold 0.03 and is refused, while 0.5
        // passes.
        assertFalse(ads.shouldShow(0.01f, thresholds));
        assertTrue(ads.shouldShow(0.5f, thresholds));
        ads.onInterstitialShown();
        assertEquals(1, ads.getAdLevel());
        // At level 1 the threshold is 0.49, so 0.3 is refused and 0.5 passes.
        assertFalse(ads.shouldShow(0.3f, thresholds));
        assertTrue(ads.shouldShow(0.5f, thresholds));
        ads.onInterstitialShown();
        ads.onInterstitialShown();
        // After three shown ads, all three thresholds are used up, and even a value of 1 is
        // refused.
        assertFalse(ads.shouldShow(1f, thresholds));
        // a new day starts the count afresh
        ads.update(DayCounter.INSTANCE.today() + 1);
        // update with the next day number rewrites the stored level to 0; the -1 default would
        // show if the key were missing.
        assertEquals(0, storage.getInt("ads_level", -1));
    }

    @Test
    public void mainEventComesOncePerDayAndNotRightAfterAnother() {
        EventPrefs events = new EventPrefs(new PreferenceStore(RuntimeEnvironment.getApplication(), "application"), new ProjectConfig(0));
        int today = DayCounter.INSTANCE.today();
        assertTrue(events.canShowMainEvent(today));
        events.saveMainEvent(today, System.currentTimeMillis());
        // Once the main event is saved for today, the same day is refused.
        assertFalse(events.canShowMainEvent(today));
        // another day, but an ad was just shown
        events.setMainEventTime(System.currentTimeMillis());
        // On the next day, a main event time of right now still blocks the event.
        assertFalse(events.canShowMainEvent(today + 1));
        // A time three minutes back is enough to let the next day's event through.
        events.setMainEventTime(System.currentTimeMillis() - 3 * 60_000L);
        assertTrue(events.canShowMainEvent(today + 1));
        assertTrue(events.canShowSubscription());
        events.setSubscriptionShownAt(System.currentTimeMillis());
        assertFalse(events.canShowSubscription());
    }
}
