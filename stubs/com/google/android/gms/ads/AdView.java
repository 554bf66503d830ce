package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner AdView (play-services-ads, not served here), with the
 * members the old app's AdMobController calls: an empty view that loads no ad.
 */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
