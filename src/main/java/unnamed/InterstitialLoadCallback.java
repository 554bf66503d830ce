/*
 * Passes an interstitial ad load result from the ads SDK to a mediation adapter and its listener.
 * A failure is forwarded with the same error. On success the ad is stored on the adapter and given
 * a full-screen content callback bound to the same adapter and listener before the listener hears
 * of the load.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  @VisibleForTesting public final AbstractAdViewAdapter adView;

  @VisibleForTesting public final MediationInterstitialListener listener;

  public InterstitialLoadCallback(
      AbstractAdViewAdapter abstractAdViewAdapter,
      MediationInterstitialListener mediationInterstitialListener) {
    this.adView = abstractAdViewAdapter;
    this.listener = mediationInterstitialListener;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    this.listener.onAdFailedToLoad(this.adView, loadAdError);
  }

  @Override
  public final void onAdLoaded(Object ad) {
    // The loaded object must be an InterstitialAd, or the cast throws.
    InterstitialAd interstitialAd = (InterstitialAd) ad;
    this.adView.mInterstitialAd = interstitialAd;
    interstitialAd.setFullScreenContentCallback(
        new AdContentCallback(this.adView, this.listener));
    this.listener.onAdLoaded(this.adView);
  }
}
