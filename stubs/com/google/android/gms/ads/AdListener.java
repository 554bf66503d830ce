package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener in its pre-v20 form (play-services-ads, not served
 * here), as the old app's AdMobController overrides it. No ad is ever loaded, so nothing calls it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
