/*
 * Load callback for a rewarded ad. On success it stores the ad in the manager, logs the load,
 * attaches the full-screen callback and runs the completion hook.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Runnable onComplete;
    public RewardedLoadCallback(RewardedAdManager manager, Runnable onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    @Override public void onAdFailedToLoad(LoadAdError adError) {
        // On failure the ad is cleared and the hook does not run.
        RewardedAdManager.setRewardedAd(manager, null);
    }
    @Override public void onAdLoaded(RewardedAd ad) {
        RewardedAdManager.setRewardedAd(manager, ad);
        ProviderHolder app = ServiceLocator.INSTANCE.get(ProviderHolder.class);
        app.getProvider().logEvent("loaded", "rewarded_video", AppGraph.INSTANCE.getAdState().getSource()
        );

        // The ad is read back through the manager, just after it was stored.
        RewardedAdManager.getRewardedAd(manager).setFullScreenContentCallback(new RewardedFullScreenCallback(this));

        // onComplete runs after the full-screen callback is attached, so a show started inside it
        // has its dismissal handling.
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
