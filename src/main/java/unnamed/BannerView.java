/*
 * A full-size layout that inflates one banner layout, chosen from a banner kind, and opens a
 * destination when tapped. For the subscription kind it picks one of three layouts, depending on
 * whether a discount is active and whether that discount is a special offer. The click handler
 * switches on the inflated layout id, so the layout chosen in setup also decides what a tap does.
 * Subscription layouts open the subscription screen with a paywall from the achievement rules, and
 * other known layouts open a web link; any registered listener is told about every tap afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

public class BannerView extends ConstraintLayout {
    /**
     * Optional. It is notified after the banner's own click action on every tap, including taps on
     * layouts that have no action.
     */
    public BannerView.OnBannerClickListener listener;

    public BannerView(Context context, BannerSettings.BannerKind bannerId) {
        super(context);
        setup(bannerId);
    }

    /**
     * Maps a banner kind to a layout resource; kinds without a case give 0.
     */
    public final int getBannerType(final BannerSettings.BannerKind bannerId) {
        switch (bannerId) {
            case BUY_SUBSCRIPTION:
                return getBannerSubscription();
            case INSTALL_PT:
                return R.layout.banner_pt_02;
            default:
                return 0;
        }
    }

    /**
     * Reads the active discount at call time. No discount gives the regular layout, a special user
     * offer gives its own layout, and any other discount gives the sale layout.
     */
    private int getBannerSubscription() {
        Discount event = ServiceLocator.container.get(DiscountRepository.class).activeDiscount();
        if (event != null) {
            if (event.event == DiscountType.USER_SPEC_OFFER) {
                return R.layout.banner_special_offer;
            } else return R.layout.banner_subscription_sale;
        } else return R.layout.banner_subscription_regular;
    }

    public final void setup(final BannerSettings.BannerKind banner) {
        // Matches the parent in both directions before inflating, so the banner content takes all
        // the space available.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final int layoutId = getBannerType(banner);
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // Capturing layoutId ties the click behaviour to the layout actually inflated rather than
        // to the banner kind.
        setOnClickListener(v -> onBannerClicked(layoutId, v));
    }

    /**
     * bannerType is a layout resource id. Sale and special-offer layouts use the EVENT trigger and
     * the regular layout uses USER_IS_INTERESTED; all three use the BANNER_ADS source.
     */
    private void onBannerClicked(final int bannerType, final View view) {
        final AchievementRules achievementRules = ServiceLocator.container.get(AchievementRepository.class).getRules();
        switch (bannerType) {
            case R.layout.banner_special_offer:
            case R.layout.banner_subscription_sale: {
                final AchievementRules.Trigger trigger = AchievementRules.Trigger.EVENT;
                final AchievementRules.Source source = AchievementRules.Source.BANNER_ADS;
                final AchievementReward paywall = achievementRules.getPaywall(trigger, source);
                SubscriptionActivity.start(App.getAppContext(), paywall, trigger, source);
            } break;
            case R.layout.banner_subscription_regular: {
                final AchievementRules.Trigger trigger = AchievementRules.Trigger.USER_IS_INTERESTED;
                final AchievementRules.Source source = AchievementRules.Source.BANNER_ADS;
                final AchievementReward paywall = achievementRules.getPaywall(trigger, source);
                SubscriptionActivity.start(App.getAppContext(), paywall, trigger, source);
            } break;
            // These cases open an external link with an ACTION_VIEW intent started from the view's
            // context.
            case R.layout.banner_pt_01:
            case R.layout.banner_pt_02: {
                final String url = getResources().getString(R.string.urlPillsTime);
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } break;
            case R.layout.banner_2048_02: {
                final String url = getResources().getString(R.string.url2048);
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } break;
            case R.layout.banner_burnit_01: {
                final String url = getResources().getString(R.string.urlBurnIt);
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } break;
            case R.layout.banner_dev_instagram: {
                final String url = "https://www.instagram.com/sample_studio/";
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } break;
            default:
                break;
        }

        // Runs after the switch, so the listener also hears about taps on layouts that have no
        // case.
        if (listener != null) {
            listener.onBannerClick();
        }
    }

    public void setOnClickBanner(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick();
    }
}
