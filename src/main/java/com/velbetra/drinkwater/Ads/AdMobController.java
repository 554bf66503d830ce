/*
 * Implements the AdsController hooks with the Google Mobile Ads SDK, driving an optional banner
 * AdView and an interstitial ad. The constructor registers the broadcast receiver through super
 * and creates the interstitial. It then runs the shared configure-and-load step, which either
 * hides the banner or loads both ads and installs their listeners. Listener callbacks feed back
 * into the base class to record that a full-screen ad was closed or left the app. Lifecycle calls
 * reach the banner only when it exists.
 */
package com.velbetra.drinkwater.Ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public final class AdMobController extends AdsController {

    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * The View argument must be an AdView or null, since it is cast without a check.
     */
    public AdMobController(Context ctx, View adView) {
        super(ctx, adView);

        this.adView = (AdView) adView;

        interstitialAd = new InterstitialAd(ctx);
        interstitialAd.setAdUnitId(getAdsUnitId(ctx));
        // Runs last because it reads getView() and loads interstitialAd, so both fields must
        // already be assigned.
        configureAndLoadAds();
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // targeting

        if ("1".equals(PreferencesHelper.instance().getGender())) { builder.setGender(AdRequest.GENDER_MALE); }
        else if ("2".equals(PreferencesHelper.instance().getGender())) { builder.setGender(AdRequest.GENDER_FEMALE); }
        else { builder.setGender(AdRequest.GENDER_FEMALE); }

        builder.setRequestAgent("android_studio:ad_template").addTestDevice("059AA6AA0F36C74FD4165B3B7D0987D0").addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("7E2D879B6E1FBA7244BD39A14F951FE4").addTestDevice("156C3DE9D54764892109396281B9A22D").addTestDevice("B66EF74A848823595A0ACE40EA698263")
                .addTestDevice("2065F561B8F2BEF988295EA5D5D69377");
        return builder.build();
    }

    @Override
    protected void setupWindowedAd() {
        if (adView != null) {
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    onWindowedAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
    }

    @Override
    protected void setupFullScreenAd(final float relativeLevel) {
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showFullScreenAds(relativeLevel);
            }

            @Override
            public void onAdLeftApplication() {
                onFullScreenAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                onFullScreenAdClosed();
            }
        });
    }

    @Override
    protected void loadAds() {
        // One request object is shared by the banner and the interstitial.
        final AdRequest adRequest = buildAdRequest();
        if (adView != null) {
            adView.loadAd(adRequest);
        }
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void showAdsIfLoaded() {
        if (interstitialAd.isLoaded()) {
            // The seen flag is set before showing, so later requests are refused until
            // allowAdsToBeVisible clears it.
            PreferencesHelper.instance().setUserHaveSeenFullScreenAds(true);
            interstitialAd.show();
        }

    }

    @Override
    protected View getView() {
        return adView;
    }

    @Override
    public void destroy(Context ctx) {
        if (adView != null) {
            adView.destroy();
        }
        // Clearing the field makes later pause, resume and getView calls skip the destroyed
        // banner.
        adView = null;
        super.destroy(ctx);
    }

    @Override
    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
