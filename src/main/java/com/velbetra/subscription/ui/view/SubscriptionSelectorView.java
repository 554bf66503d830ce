/*
 * Shows three purchase options and tracks which one is chosen. Callers fill a slot with
 * bindDetails or bindAllDetails, which store the sku details and render duration, period and price
 * text derived from the subscription type. Clicks go through selectItem, which restyles all three
 * slots, records the 1-based selection and notifies the listener. The getters read the stored
 * arrays at selectedItem - 1, so a slot must be bound before its sku or details are read. The
 * middle slot starts as the selection, but the constructor does not restyle any slot.
 */
package com.velbetra.subscription.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import java.util.Arrays;

import unnamed.BillingSkuDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import unnamed.SubscriptionSelectorBinding;
import unnamed.SubscriptionType;

public final class SubscriptionSelectorView extends LinearLayout {

    public SubscriptionSelectorBinding binding;
    /**
     * Fixed at 3. It sizes both arrays and limits which positions bindDetails stores.
     */
    public final int itemCount;

    public OnSelectedListener listener;
    /**
     * 1-based. Clicks set 1, 2 or 3, and the default is 2.
     */
    public int selectedItem;
    /**
     * Indexed by position - 1. An entry stays null until its position is bound; the same holds for
     * skus.
     */
    public final BillingSkuDetails[] details;
    public final String[] skus;

    public SubscriptionSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionSelectorView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        binding = SubscriptionSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        itemCount = 3;
        selectedItem = 2;
        details = new BillingSkuDetails[itemCount];
        skus = new String[itemCount];

        // Each slot passes its 1-based number and asks selectItem to notify the listener.
        binding.itemFirst.setOnClickListener(clickedView -> onFirstClick(this, clickedView));
        binding.itemSecond.setOnClickListener(clickedView -> onSecondClick(this, clickedView));
        binding.itemThird.setOnClickListener(clickedView -> onThirdClick(this, clickedView));
    }

    public static final void onFirstClick(SubscriptionSelectorView selectorView, View clickedView) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        selectorView.selectItem(1, true);
    }

    public static final void onSecondClick(SubscriptionSelectorView selectorView, View clickedView) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        selectorView.selectItem(2, true);
    }

    public static final void onThirdClick(SubscriptionSelectorView selectorView, View clickedView) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        selectorView.selectItem(3, true);
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    public final String getSelectedSku() {
        // Example: with the default selection of 2 this reads skus[1], the value stored by
        // bindDetails(..., 2). It is null if that slot was never bound.
        return skus[selectedItem - 1];
    }

    public final BillingSkuDetails getSelectedSkuDetails() {
        return details[selectedItem - 1];
    }

    public final void setOnSelectedChangedListener(OnSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void bindAllDetails(
            BillingSkuDetails detailsItem1,
            BillingSkuDetails detailsItem2,
            BillingSkuDetails detailsItem3
    ) {
        Intrinsics.checkNotNullParameter(detailsItem1, "detailsItem1");
        Intrinsics.checkNotNullParameter(detailsItem2, "detailsItem2");
        Intrinsics.checkNotNullParameter(detailsItem3, "detailsItem3");
        // Slots are bound in order 1, 2, 3, so each argument lands in the matching array index 0,
        // 1, 2.
        bindDetails(detailsItem1, 1);
        bindDetails(detailsItem2, 2);
        bindDetails(detailsItem3, 3);
    }

    public final void bindDetails(BillingSkuDetails details, int position) {
        String selectedText;
        // Positions are 1-based, so slot n is stored at index n - 1.
        if (position <= itemCount) {
            this.details[position - 1] = details;
            skus[position - 1] = details.getSku();
        }

        String priceText = getPriceText(details);
        String durationText = getDurationText(details);
        String periodText = getPeriodText(details);
        // Slot 2 also fills its label, and slot 3 adapts for one-time purchases. Any other
        // position, including 1, renders into the first slot's views.
        switch (position) {
            case 2:
                // A positive trial day count fills the label from the trial format string. For
                // example, 5 trial days formats that string with 5. Zero or fewer days shows the
                // popular label instead.
                if (details.getTrialDays() > 0) {
                    String trialFormat = getContext().getString(R.string.subscription_trial_pediod);
                    Intrinsics.checkNotNullExpressionValue(trialFormat, "context.getString(R.stri…ubscription_trial_pediod)");
                    selectedText = String.format(trialFormat, Arrays.copyOf(new Object[]{details.getTrialDays()}, 1));
                    Intrinsics.checkNotNullExpressionValue(selectedText, "format(format, *args)");
                } else {
                    selectedText = getContext().getString(R.string.subs_new_popular);
                    Intrinsics.checkNotNullExpressionValue(selectedText, "context.getString(R.string.subs_new_popular)");
                }
                binding.durationSecond.setText(durationText);
                binding.periodSecond.setText(periodText);
                binding.priceSecond.setText(priceText);
                binding.labelSecond.setText(selectedText);
                break;
            case 3:
                binding.durationThird.setText(durationText);
                binding.periodThird.setText(periodText);
                binding.priceThird.setText(priceText);
                // A one-time purchase has no billing period, so the period view is hidden and the
                // duration, which then holds the forever text, is set to 18sp. A later bind of
                // this slot does not change these two settings.
                if (details.getSubscriptionType() == SubscriptionType.IN_APP) {
                    binding.durationThird.setTextSize(18f);
                    binding.periodThird.setVisibility(View.GONE);
                }
                break;
            default:
                binding.durationFirst.setText(durationText);
                binding.periodFirst.setText(periodText);
                binding.priceFirst.setText(priceText);
        }
    }

    public final String getDurationText(BillingSkuDetails details) {
        String selectedText;
        // Subscriptions get month counts: 1, 3 or 12. IN_APP gets the forever string and UNKNOWN
        // gets an empty string. Any other enum value throws NoWhenBranchMatchedException.
        switch (details.getSubscriptionType()) {
            case SUB_ONE_MONTH:
                selectedText = "1";
                break;
            case SUB_TREE_MONTH:
                selectedText = "3";
                break;
            case SUB_ONE_YEAR:
                selectedText = "12";
                break;
            case IN_APP:
                selectedText = getResources().getString(R.string.new_buy_forever);
                Intrinsics.checkNotNullExpressionValue(selectedText, "resources.getString(R.string.new_buy_forever)");
                break;
            case UNKNOWN:
                selectedText = "";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return selectedText;
    }

    public final String getPeriodText(BillingSkuDetails details) {
        String selectedText;
        // IN_APP, UNKNOWN and any other unlisted type yield an empty string here, so unlike
        // getDurationText this method never throws.
        switch (details.getSubscriptionType()) {
            case SUB_ONE_MONTH:
                selectedText = getResources().getString(R.string.subs_new_month);
                Intrinsics.checkNotNullExpressionValue(selectedText, "resources.getString(R.string.subs_new_month)");
                break;
            case SUB_TREE_MONTH:
                selectedText = getResources().getString(R.string.subs_new_months_2);
                Intrinsics.checkNotNullExpressionValue(selectedText, "resources.getString(R.string.subs_new_months_2)");
                break;
            case SUB_ONE_YEAR:
                selectedText = getResources().getString(R.string.subs_new_months_1);
                Intrinsics.checkNotNullExpressionValue(selectedText, "resources.getString(R.string.subs_new_months_1)");
                break;
            default:
                selectedText = "";
        }
        return selectedText;
    }

    public final String getPriceText(BillingSkuDetails details) {
        String selectedText;
        // The monthly type fills its template with the formatted price, and IN_APP shows the bare
        // price. Every other type, including three-month and yearly, fills a template with both
        // the total and the per-month price.
        switch (details.getSubscriptionType()) {
            case SUB_ONE_MONTH:
                selectedText = getContext().getString(R.string.subs_new_button_price_3_2, details.getFormatPrice());
                Intrinsics.checkNotNullExpressionValue(selectedText, "context.getString(R.stri…3_2, details.formatPrice)");
                break;
            case IN_APP:
                selectedText = details.getFormatPrice();
                break;
            default:
                selectedText = getContext()
                        .getString(R.string.subs_new_button_price_6, details.getFormatPrice(), details.getFormatPriceInMonth());
                Intrinsics.checkNotNullExpressionValue(selectedText, "context.getString(R.stri…tails.formatPriceInMonth)");

        }
        return selectedText;
    }

    public final void selectItem(int item, boolean needCallListener) {
        // All three slots are reset to the unselected look first, then only the chosen slot is
        // highlighted, so the previous choice never stays highlighted.
        int colorWhite = getContext().getColor(R.color.white);
        int colorPrimary = getContext().getColor(R.color.primary_blue);

        binding.itemFirst.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        binding.priceFirst.setTextColor(colorPrimary);
        binding.periodFirst.setTextColor(colorPrimary);
        binding.durationFirst.setTextColor(colorPrimary);
        // The second slot's label is restyled too: primary text on a white tint when unselected,
        // inverted when selected.
        binding.labelSecond.setTextColor(colorPrimary);
        binding.itemSecond.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        binding.priceSecond.setTextColor(colorPrimary);
        binding.periodSecond.setTextColor(colorPrimary);
        binding.durationSecond.setTextColor(colorPrimary);
        binding.labelSecond.setBackgroundTintList(ColorStateList.valueOf(colorWhite));
        binding.itemThird.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        binding.priceThird.setTextColor(colorPrimary);
        binding.periodThird.setTextColor(colorPrimary);
        binding.durationThird.setTextColor(colorPrimary);

        // A value other than 1 to 3 leaves every slot unselected but is still stored in
        // selectedItem.
        switch (item) {
            case 1:
                binding.itemFirst.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
                binding.priceFirst.setTextColor(colorWhite);
                binding.periodFirst.setTextColor(colorWhite);
                binding.durationFirst.setTextColor(colorWhite);
                break;
            case 2:
                binding.itemSecond.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
                binding.labelSecond.setTextColor(colorWhite);
                binding.labelSecond.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                binding.priceSecond.setTextColor(colorWhite);
                binding.periodSecond.setTextColor(colorWhite);
                binding.durationSecond.setTextColor(colorWhite);
                break;
            case 3:
                binding.itemThird.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
                binding.priceThird.setTextColor(colorWhite);
                binding.periodThird.setTextColor(colorWhite);
                binding.durationThird.setTextColor(colorWhite);
                break;
        }
        selectedItem = item;
        // With false, the look and state change without notifying the listener. If no listener has
        // been set, notification is skipped.
        if (needCallListener) {
            OnSelectedListener onSelectedListener = listener;
            if (onSelectedListener != null) {
                onSelectedListener.onItemSelected(item);
            }
        }
    }

    /**
     * Receives the 1-based slot number after each selectItem call that asks for notification.
     */
    public interface OnSelectedListener {
        void onItemSelected(int item);
    }
}
