/*
 * Runs an interstitial ad through load, show and dismiss, and checks that the callbacks arrive in
 * that order. It then reads remote config values taken from the app's defaults XML. The ad
 * callbacks are posted to the main looper, so the test idles the looper after the load and again
 * after the show before it looks at what arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.velbetra.drinkwater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The stand-ins in stubs/ let the ads and remote config run with no network. */
@RunWith(RobolectricTestRunner.class)
public class AdStandInTest {
    @Test
    public void anInterstitialLoadsAndShowsWithTheCallbacksInTheSdksOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous load callback hand the ad out to the test method.
        InterstitialAd[] loaded = {null};
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                events.add("loaded");
                loaded[0] = ad;
            }
        });
        // Until the main looper runs, onAdLoaded has not fired and loaded[0] is still null.
        ShadowLooper.idleMainLooper();
        loaded[0].setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.add("showed");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }
        });
        loaded[0].show(activity);
        // The show and dismiss callbacks are also queued, so the looper is idled again before the
        // event order is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "dismissed"), events);
    }

    @Test
    public void remoteConfigGivesTheDefaultsTheAppSets() {
        FirebaseRemoteConfig config = RemoteConfigInstance.INSTANCE.invoke();
        // No fetch is made, so each getter returns the value set for that key in
        // R.xml.remote_config_defaults.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        assertEquals(60L, config.getLong("notification_interval"));
        assertEquals(false, config.getBoolean("has_lost_notification"));
        assertEquals("", config.getString("wt_price_level"));
    }
}
