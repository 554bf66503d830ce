/*
 * Full-screen callback for a loaded rewarded ad. On dismissal or failure it clears the manager's
 * ad and runs the completion hook passed at load time. When the ad is shown it logs an event.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedFullScreenCallback extends FullScreenContentCallback  {
    public final RewardedLoadCallback loadCallback;
    public RewardedFullScreenCallback(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override public void onAdDismissedFullScreenContent() {
        // Cleared before the hook runs, so a load started from the hook is not skipped for an ad
        // that is already spent.
        RewardedAdManager.setRewardedAd(loadCallback.manager, null);

        // This is the same runnable that ran when the ad loaded, so it runs a second time here.
        if (loadCallback.onComplete != null) {
            loadCallback.onComplete.run();
        }
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedAdManager.setRewardedAd(loadCallback.manager, null);

        if (loadCallback.onComplete != null) {
            loadCallback.onComplete.run();
        }
    }
    /**
     * Logs with the source currently recorded in the shared ad state.
     */
    @Override public void onAdShowedFullScreenContent() {
        ProviderHolder app = ServiceLocator.INSTANCE.get(ProviderHolder.class);
        app.getProvider().logEvent("show", "rewarded_video", AppGraph.INSTANCE.getAdState().getSource()
        );

    }
}
