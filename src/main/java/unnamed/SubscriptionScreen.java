/*
 * Builds a purchase screen on an inflated SubscriptionBinding and fills a selector with three SKU
 * details from the screen context's catalog. Each selection change rewrites the trial text and the
 * action button label. The action button starts an in-app purchase or a subscription through the
 * billing object, passing the screen itself. The continue and later links only forward clicks to
 * other buttons through callOnClick, so those buttons' own listeners decide the outcome.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.subscription.ui.view.SubscriptionSelectorView;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionScreen extends BaseScreen<SubscriptionBinding> {

    public SubscriptionScreen(Activity activity, AchievementReward screen, AchievementRules.TriggerType type, AchievementRules.UserLevel functional) {
        super(activity, inflateBinding(activity), screen, type, functional);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(functional, "functional");
        activity.getWindow().setStatusBarColor(-16777216);
        // An alias of this, captured by the lambdas below, which pass the screen to the static
        // handlers.
        SubscriptionScreen self = this;

        this.getBinding().actionButton.setOnClickListener(view -> onPurchaseClicked(self, activity, view));
        this.getBinding().continueButton.setOnClickListener(view -> onContinueClicked(self, view));

        var primary = this.getScreenContext().getSkuCatalog().getSkuDetails(SubscriptionSkus.Companion.getSubOneMonthSku());
        var secondary = this.getScreenContext().getSkuCatalog().getSkuDetails(SubscriptionSkus.Companion.getSubOneYearSku());
        var tertiary = this.getScreenContext().getSkuCatalog().getSkuDetails(SubscriptionSkus.Companion.getInAppFullSku());
        this.getBinding().selectorView.bindAllDetails(primary, secondary, tertiary);
        this.getBinding().progressView.createTimer();
        this.getBinding().laterLink.setOnClickListener(view -> onLaterClicked(self, view));

        // Kept in a variable so the same listener can be both registered and invoked directly
        // once.
        var listener = (SubscriptionSelectorView.OnSelectedListener)((index) -> onSelectionChanged(self, activity, index));
        this.getBinding().selectorView.setOnSelectedChangedListener(listener);

        // Apply the initial selection so the texts match the preselected item
        listener.onItemSelected(2);

    }

    /**
     * Runs inside the super() argument list, before any state of this screen exists.
     */
    private static SubscriptionBinding inflateBinding(Activity activity) {
        var binding = SubscriptionBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(activity.layoutInflater)");
        return binding;
    }

    /**
     * Needs both non-null selected details and a non-null SKU, or it returns without doing
     * anything. IN_APP is tested before isSubscription, so an IN_APP item always takes the in-app
     * path. Items that match neither fall back to fallbackButton's listener.
     */
    public static final void onPurchaseClicked(SubscriptionScreen screen, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(activity, "activity");

        var details = screen.getBinding().selectorView.getSelectedSkuDetails();
        if (details == null)
            return;

        var sku = screen.getBinding().selectorView.getSelectedSku();
        if (sku == null)
            return;

        if (details.getSubscriptionType() == SubscriptionType.IN_APP)
        {
            screen.getScreenContext().getBilling().launchInAppPurchase(activity, sku, screen);
        } else if (details.isSubscription())
        {
            screen.getScreenContext().getBilling().launchSubscription(activity, sku, screen);
        } else {
            screen.getBinding().fallbackButton.callOnClick();
        }
    }

    /**
     * Reads the selection from the selector view rather than from index. Trial days are tested
     * before the IN_APP type, so an in-app item with a non-zero trial still shows the trial text.
     */
    public static final void onSelectionChanged(SubscriptionScreen screen, Activity activity, int index) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(activity, "activity");
        BillingSkuDetails details = screen.getBinding().selectorView.getSelectedSkuDetails();
        if (details == null)
        {
            // With no details, the text view is made visible but its text is left unchanged, so it
            // keeps whatever the previous selection set.
            View view = screen.getBinding().textFreeTrialDays;
            Intrinsics.checkNotNullExpressionValue(view, "binding.textFreeTrialDays");
            view.setVisibility(View.VISIBLE);
            screen.getBinding().actionButton.setText(R.string.subs_new_continue);
        } else if (details.getTrialDays() != 0)
        {
            // For example, 7 trial days and the formatted price fill the string's two placeholders
            // in that order.
            String message = activity.getString(R.string.subs_new_start_with_trial_2, details.getTrialDays(), details.getFormatPrice());
            Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.str\u2026ays, details.formatPrice)");
            screen.getBinding().textFreeTrialDays.setText(message);
            View view = screen.getBinding().textFreeTrialDays;
            Intrinsics.checkNotNullExpressionValue(view, "binding.textFreeTrialDays");
            view.setVisibility(View.VISIBLE);
            screen.getBinding().actionButton.setText(R.string.sync_subscribe);
        } else if (details.getSubscriptionType() == SubscriptionType.IN_APP)
        {
            screen.getBinding().textFreeTrialDays.setText(activity.getString(R.string.new_buy_forever_info));
            View view = screen.getBinding().textFreeTrialDays;
            Intrinsics.checkNotNullExpressionValue(view, "binding.textFreeTrialDays");
            view.setVisibility(View.VISIBLE);
            screen.getBinding().actionButton.setText(R.string.achievement_buy);
        } else {
            View view = screen.getBinding().textFreeTrialDays;
            Intrinsics.checkNotNullExpressionValue(view, "binding.textFreeTrialDays");
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the button does
            // not move between selections.
            view.setVisibility(View.INVISIBLE);
            screen.getBinding().actionButton.setText(R.string.sync_subscribe);
        }
    }

    public static final void onContinueClicked(SubscriptionScreen screen, View view) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Purchase logic does not run here; the outcome depends on fallbackButton's own listener.
        screen.getBinding().fallbackButton.callOnClick();
    }

    public static final void onLaterClicked(SubscriptionScreen screen, View view) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        screen.getBinding().laterButton.callOnClick();
    }
}
