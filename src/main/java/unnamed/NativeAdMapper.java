/*
 * Adapts a UnifiedNativeAd into a UnifiedNativeAdMapper. The constructor copies the ad's assets
 * and video controller onto the mapper and turns on the override flags for impression recording
 * and click handling. trackViews later attaches the same wrapped ad to the view being shown.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
    public final UnifiedNativeAd nativeAd;
    public NativeAdMapper(UnifiedNativeAd unifiedNativeAd) {
        nativeAd = unifiedNativeAd;
        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());
        zzd(unifiedNativeAd.zza());
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(unifiedNativeAd.getVideoController());
    }

    /**
     * A view of type zzg takes the ad directly. Otherwise a holder is looked up in zze.zza by the
     * view and takes the ad if one is found; with no holder, nothing is bound.
     */
    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        if (view instanceof zzg) {
            ((zzg) view).setNativeAd(nativeAd);
            return;
        }
        zze holder = zze.zza.get(view);
        if (holder != null) {
            holder.setNativeAd(nativeAd);
        }
    }
}
