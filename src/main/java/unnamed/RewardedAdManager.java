package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

/**
 * Loads and shows a single rewarded ad; a non-null rewardedAd means an ad is ready to show.
 */
public class RewardedAdManager {
    public RewardedAd rewardedAd;
    public String adUnitId;
    public RewardedAdManager(Activity activity) {
        // The ad unit is chosen once at construction from the build's ads settings (a test device),
        // so a later change in settings does not switch units.
        adUnitId = ServiceLocator.INSTANCE.get(AdsConfigProvider.class).getConfig().isTestDevice() ? "ca-app-pub-0000000000000000/1111111111"
                :"ca-app-pub-0000000000000000/2222222222";
    }

    /**
     * Loads only for a user who sees ads, or when forceReload is set, and never while an ad is
     * still held, so at most one loaded ad is kept.
     */
    public final void loadAd(Activity activity, boolean forceReload, Runnable onLoaded) {
        if (!AdFreeState.isAdFree() || forceReload) {
            AdRequest adRequest = new AdRequest.Builder().build();

            if (rewardedAd == null) {
                // The load runs on the main handler, so it happens after this call returns.
                App.getMainHandler().post(() -> performLoad(activity, adRequest, onLoaded));
            }
        }
    }

    /**
     * Returns false without side effects when no ad is loaded; otherwise it counts and logs the
     * show before the ad is actually displayed.
     */
    public boolean showRewardedAd(MainTabActivity activity, Runnable onClosed) {
        if (isAdLoaded()) {
            AppGraph.INSTANCE.getAdState().registerShow();
            ProviderHolder app = ServiceLocator.INSTANCE.get(ProviderHolder.class);
            app.getProvider().logEvent("show", "rewarded_video", AppGraph.INSTANCE.getAdState().getSource()
            );
            showAdDeferred(activity, onClosed);
            return true;
        } else {
            return false;
        }
    }

    public static RewardedAd getRewardedAd(RewardedAdManager manager) {
        return manager.rewardedAd;
    }

    /**
     * Returns the ad it stored so callers can assign and use it in one expression.
     */
    public static RewardedAd setRewardedAd(RewardedAdManager manager, RewardedAd ad) {
        manager.rewardedAd = ad;
        return ad;
    }

    private void performLoad(Activity activity, AdRequest adRequest, Runnable onComplete) {
        RewardedAd.load(activity, adUnitId, adRequest, new RewardedLoadCallback(this, onComplete));
    }

    public boolean isAdLoaded() {
        return rewardedAd != null;
    }

    /**
     * Posts to the main thread; the ad may be gone by then, which showAd checks.
     */
    public final void showAdDeferred(Activity activity, Runnable onComplete) {
        App.getMainHandler().post(() -> showAd(activity, onComplete));
    }
    private void showAd(Activity activity, Runnable onComplete) {
        if (rewardedAd == null) {
            return;
        }

        // Показать рекламу
        rewardedAd.show(activity, new RewardEarnedListener(this, onComplete));
    }

}
