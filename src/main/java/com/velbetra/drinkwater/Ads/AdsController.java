/*
 * Decides when banner and interstitial ads may load, show or hide. It is a BroadcastReceiver that
 * registers itself for four action strings when constructed. Static helpers let any Activity send
 * those actions, and onReceive routes each one to a private or final method, so callers need no
 * reference to the instance. Decisions read shared flags from PreferencesHelper and the purchase
 * state from Purchases. The ad SDK work is left to protected hooks that subclasses override; the
 * base versions do nothing or return null. destroy must be called to unregister the receiver.
 */
package com.velbetra.drinkwater.Ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.Purchases.Purchases;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public abstract class AdsController extends BroadcastReceiver {

    // hide

    public static void hideAdsIfPossible(Activity activity) {
        activity.sendBroadcast(new Intent(HIDEADSIFPOSSIBLE));
    }

    public static void configureAndLoadAds(Activity activity) {
        activity.sendBroadcast(new Intent(CONFIGURE_AND_LOAD_ADS));
    }
    // show action

    public static void allowAdsToBeVisible(Activity activity) {
        activity.sendBroadcast(new Intent(ACTION_ALLOWADSTOBEVISIBLE));
    }

    /**
     * The level travels as a float extra. onReceive reads it back with a default of 0, which is
     * below the 0.4 threshold and so shows nothing.
     */
    public static void showFullScreenAds(Activity activity, float _relativeLevel) {
        Intent intent = new Intent(SHOWFULLSCREENADS);
        intent.putExtra(DATA, _relativeLevel);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (HIDEADSIFPOSSIBLE.equals(action)) {
            hideAdsIfPossible();
        } else if (ACTION_ALLOWADSTOBEVISIBLE.equals(action)) {
            allowAdsToBeVisible();
        } else if (SHOWFULLSCREENADS.equals(action)) {
            float relativeLevel = intent.getFloatExtra(DATA, 0f);
            showFullScreenAds(relativeLevel);
        } else if(CONFIGURE_AND_LOAD_ADS.equals(action)) {
            configureAndLoadAds();
        }
    }

    /**
     * adView is not stored here; subclasses keep their own reference and expose it through
     * getView.
     */
    public AdsController(Context ctx, View adView) {
        IntentFilter iFilter = getFilter();

        ctx.registerReceiver(this, iFilter);
    }

    // filter
    private static final String HIDEADSIFPOSSIBLE = "AdMobController.HIDEADSIFPOSSIBLE";

    private static final String ACTION_ALLOWADSTOBEVISIBLE = "AdMobController.ALLOWADSTOBEVISIBLE";
    private static final String SHOWFULLSCREENADS = "AdMobController.SHOWFULLSCREENADS";

    private static final String CONFIGURE_AND_LOAD_ADS = "AdMobController.CONFIGURE_AND_LOAD_ADS";

    private static final String DATA = "data";

    private IntentFilter getFilter() {
        IntentFilter iFil = new IntentFilter();

        iFil.addAction(HIDEADSIFPOSSIBLE);
        iFil.addAction(ACTION_ALLOWADSTOBEVISIBLE);
        iFil.addAction(SHOWFULLSCREENADS);
        iFil.addAction(CONFIGURE_AND_LOAD_ADS);
        return iFil;
    }

    private void setupAd() {
        setupFullScreenAd(0);
        setupWindowedAd();
    }

    private void allowAdsToBeVisible() {
        PreferencesHelper.instance().setUserHaveSeenFullScreenAds(false);
    }

    /**
     * Example: level 0.5 with the seen, temporary-disable, purchased and new-day flags all false
     * gives true. Level 0.39 gives false whatever the flags are.
     */
    private boolean canShowFullScreenAd(float relativeLevel) {
        PreferencesHelper prefs = PreferencesHelper.instance();
        boolean isAdsTemporaryDisabled = prefs.isAdsTemporaryDisabled();
        final boolean wasFullScreenAdSeen = prefs.getFullScreenAdsWasSeen();
        boolean hasPurchasedAds = Purchases.isAdsDisabled();
        boolean newDayComming = PreferencesHelper.instance().isNewDayComing();


        return  (relativeLevel >= 0.4f) && !wasFullScreenAdSeen && !isAdsTemporaryDisabled && !hasPurchasedAds && !newDayComming;
    }

    protected final String getAdsUnitId(Context ctx) {
        return ctx.getString(R.string.pro_publisher_id_fullscreen);
    }

    private void hideAdsView() {
        View adView = getView();
        if (adView != null) {
            // The cast requires the view's layout params to be LinearLayout.LayoutParams;
            // otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams lparam = ((LinearLayout.LayoutParams) adView.getLayoutParams());
            lparam.height = 0;
            adView.setVisibility(View.GONE);
        }
    }

    private boolean hideAdsIfPossible() {

        boolean result = false;
        PreferencesHelper prefs = PreferencesHelper.instance();
        // Temporary disabling is ignored once a new day has come, so the banner is no longer
        // hidden on that ground alone.
        boolean adsTemporarilyOff = prefs.isAdsTemporaryDisabled() && !prefs.isNewDayComing();

        // A null view also counts as hidden, so configureAndLoadAds skips loading entirely when
        // there is no banner.
        if (Purchases.isAdsDisabled() || adsTemporarilyOff || getView() == null) {
            hideAdsView();
            result = true;
        }

        return result;
    }

    protected final void showFullScreenAds(float relativeLevel) {
        // If the interstitial is not loaded yet, the listener installed by setupFullScreenAd tries
        // again when a later load finishes, rechecking the same conditions.
        if (canShowFullScreenAd(relativeLevel)) {
            setupFullScreenAd(relativeLevel);
            showAdsIfLoaded();
        }
    }

    protected void showAdsIfLoaded() {
    }

    protected void setupWindowedAd() {
    }

    protected void setupFullScreenAd(float relativeLevel) {
    }

    protected void loadAds() {
    }

    protected View getView() {
        return null;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * destroy must run once per construction.
     */
    public void destroy(Context ctx) {
        ctx.unregisterReceiver(this);
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Marks the ad as seen and starts the temporary disable, then rechecks whether the banner
     * should now be hidden.
     */
    protected final void onFullScreenAdLeftApplication() {
        PreferencesHelper.instance().setUserHaveSeenFullScreenAds(true);
        PreferencesHelper.instance().disableAdsTemporary();
        hideAdsIfPossible();
    }

    protected final void onFullScreenAdClosed() {
        PreferencesHelper.instance().setUserHaveSeenFullScreenAds(true);
    }

    /**
     * Unlike the full-screen case, this hides the banner at once without checking purchases or the
     * new-day flag.
     */
    protected final void onWindowedAdLeftApplication() {
        PreferencesHelper.instance().disableAdsTemporary();
        hideAdsView();
    }

    /**
     * Loading and listener setup happen only when hideAdsIfPossible reports that nothing was
     * hidden.
     */
    protected final void configureAndLoadAds() {
        if (!hideAdsIfPossible()) {
            loadAds();
            setupAd();
        }
    }
}
