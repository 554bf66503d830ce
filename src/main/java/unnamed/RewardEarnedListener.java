/*
 * Reward callback that runs the caller's completion hook and then drops the manager's held ad.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdManager manager;
    public final Runnable onComplete;

    public RewardEarnedListener(RewardedAdManager manager, Runnable onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    @Override public void onUserEarnedReward(RewardItem rewardItem) {
        if (onComplete != null) {
            onComplete.run();
        }
        // Clearing the ad makes isAdLoaded false, so the next loadAd call can fetch a fresh ad.
        RewardedAdManager.setRewardedAd(manager, null);
    }
}
