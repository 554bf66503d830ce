package com.velbetra.drinkwater.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.velbetra.drinkwater.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppGraph;
import unnamed.ConsentManager;
import unnamed.InterstitialAdLoader;
import unnamed.ServiceLocator;
import unnamed.SubscriptionSkus;

/**
 * Job 15: the consent answer is stored and decides personalized ads; an interstitial shows when
 * the day's progress passes the next threshold while unpaid, and none shows once premium.
 */
@RunWith(RobolectricTestRunner.class)
public class Job15AdsConsentTest {
    @Test
    public void consentIsStoredAndInterstitialsShowByTheCountersOnlyWhileUnpaid() {
        AppGraph.INSTANCE.getReminderState().setOnboardingDone(true);
        // The user is in the EEA, where a refusal matters.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        AppDriver driver = AppDriver.start();

        ConsentManager consent = ServiceLocator.INSTANCE.get(ConsentManager.class);
        // Before any answer, personalized ads are allowed.
        assertTrue(consent.canShowPersonalizedAds());
        // The daily checks showed the consent form, which closed with the status held.
        assertTrue(consent.isConsentProvided());
        // The consent screen's answer comes back as request 9843: refused.
        driver.activity.onActivityResult(9843, Activity.RESULT_CANCELED, null);
        driver.settle();
        // The refusal is stored as NON_PERSONALIZED, which still counts as provided but turns
        // personalized ads off.
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        assertTrue(consent.isConsentProvided());
        assertFalse(consent.canShowPersonalizedAds());

        // 300 ml of 2000 ml passes the first threshold (3%): an interstitial shows.
        assertEquals(0, AppGraph.INSTANCE.getAds().getAdLevel());
        List<Fragment> shown = new ArrayList<>();
        // Interstitials are fragments; each is recorded once on resume. false leaves child
        // fragments unwatched.
        driver.activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof InterstitialAdLoader && !shown.contains(fragment)) shown.add(fragment);
            }
        }, false);
        driver.swipeTo("300 ml").click("300 ml");
        assertEquals(1, AppGraph.INSTANCE.getAds().getAdLevel());
        assertEquals(1, shown.size());
        assertTrue(((InterstitialAdLoader) shown.get(0)).played);

        // Premium: past the next threshold (49%) no interstitial shows.
        BillingClient.setPurchasedForTest(SubscriptionSkus.Companion.getSubOneYearSku(), true);
        // 300 + 500 + 500 = 1300 ml, 65% of 2000 ml and past 49%, yet the level stays at 1 and no
        // new interstitial shows.
        driver.swipeTo("500 ml").click("500 ml");
        driver.click("500 ml");
        assertTrue(driver.texts().contains("1300 ml"));
        assertEquals(1, AppGraph.INSTANCE.getAds().getAdLevel());
        assertEquals(1, shown.size());
    }
}
