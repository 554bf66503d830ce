/*
 * Loads one interstitial ad and plays it from inside a full-screen fragment. load fetches the ad
 * and runs onLoaded once it is ready. show reports whether an ad is there and, if so, runs the
 * caller's onShown. When the fragment resumes, it plays the ad once and closes itself when the ad
 * is dismissed or fails to show, returning to the tab.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velbetra.drinkwater.R;

/**
 * One interstitial: load gets it, show hands this fragment to the activity (the caller's onShown),
 * and once the fragment is on screen it plays the ad and closes when the ad is dismissed.
 */
public final class InterstitialAdLoader extends FullScreenFragment {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/3333333333";

    /**
     * Set by a successful load and null after a failed load or after the fragment is destroyed.
     * While it is null, show returns false and onResume returns at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set before the ad plays, so a later onResume, such as after the ad's screen goes away, does
     * not start the same ad again.
     */
    public boolean played;

    public void load(Activity activity, Runnable onLoaded) {
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                onLoaded.run();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // onLoaded is not run on failure, so the caller learns of it only through show
                // returning false.
                interstitialAd = null;
            }
        });
    }

    /** False while no ad has loaded. */
    public boolean show(Runnable onShown) {
        if (interstitialAd == null) {
            return false;
        }
        onShown.run();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interstitial_ad, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAd ad = interstitialAd;
        if (ad == null || played || getActivity() == null) {
            return;
        }
        played = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                close();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Closing on a show failure too keeps the fragment from staying over the tabs with
                // no ad playing.
                close();
            }
        });
        ad.show(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
    }
}
