/*
 * Shows three subscription plans as buttons and tracks which one is chosen. setPlans passes each
 * product with its 1-based position to bindPlan, which stores the product and its id string at
 * index position - 1 and writes month count, unit label and price text into that slot's views.
 * Button clicks go through selectItem, which paints one button as selected and the others as
 * default, records the position and tells the listener. The getters read the stored arrays at
 * selectedItem - 1; selectedItem starts at 2, so before any selection they report the second slot,
 * and no button shows as selected until selectItem runs.
 */
package com.velbetra.drinkwater._logic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import unnamed.SubscriptionPeriod;
import unnamed.SubscriptionProduct;
import unnamed.SubscriptionSelectorBinding;

public class SubscriptionSelectorView extends LinearLayout {

    public interface OnSelectedChangedListener {
        void onSelectedChanged(int position);
    }

    public SubscriptionSelectorBinding binding;
    /**
     * Public and non-final, so the array sizes below use whatever value it has when each view is
     * constructed.
     */
    public static int MAX_ITEMS = 3;

    public int selectedItem = 2;
    public OnSelectedChangedListener selectionListener;
    public SubscriptionProduct[] skuDetails = new SubscriptionProduct[MAX_ITEMS];
    public String[] skus = new String[MAX_ITEMS];

    public SubscriptionSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(attrs);
    }

    public final void bindPlan(SubscriptionProduct skuDetail, String skuString, int position) {

        // An invalid product returns before anything is stored or displayed, so that slot keeps
        // its earlier text and entries.
        if (!skuDetail.isValid()) return;

        // Positions above MAX_ITEMS are not stored, yet their text still goes to the first slot
        // through the final else branch.
        if(position <= MAX_ITEMS) {
            skuDetails[position - 1] = skuDetail;
            skus[position - 1] = skuString;
        }

        String months = getPeriodMonths(skuDetail);
        int units = getPeriodLabelRes(skuDetail);
        String price;

        // One-month plans show a single price; any other period passes both the total price and
        // the monthly price to the format string.
        if (skuDetail.getPeriod() == SubscriptionPeriod.SUB_ONE_MONTH) {
            price = getContext().getString(R.string.subscription_price_pro_month, skuDetail.getPrice());
        } else {
            price = getContext().getString(R.string.subs_new_button_price_6, skuDetail.getPrice(), skuDetail.getMonthlyPrice());
        }

        if (position == 3) {
            binding.thirdMonths.setText(months);
            binding.thirdUnits.setText(units);
            binding.thirdPrice.setText(price);
        } else if (position == 2) {
            binding.secondMonths.setText(months);
            binding.secondUnits.setText(units);
            binding.secondPrice.setText(price);
        } else {
            binding.firstMonths.setText(months);
            binding.firstUnits.setText(units);
            binding.firstPrice.setText(price);
        }

    }

    /**
     * Returns a string resource id, which setText(int) resolves; any period other than one or
     * three months gets the twelve-month label.
     */
    public final int getPeriodLabelRes(SubscriptionProduct skuDetail) {
        if (skuDetail.getPeriod() == SubscriptionPeriod.SUB_ONE_MONTH) {
            return R.string.subs_new_month;
        } else if (skuDetail.getPeriod() == SubscriptionPeriod.SUB_TREE_MONTH) {
            return R.string.subs_new_months_2;
        }
        return R.string.subs_new_months_1;
    }

    /**
     * Uses the same fallthrough as getPeriodLabelRes, so an unmatched period shows "12".
     */
    public final String getPeriodMonths(SubscriptionProduct skuDetail) {
        if (skuDetail.getPeriod() == SubscriptionPeriod.SUB_ONE_MONTH) {
            return "1";
        } else if (skuDetail.getPeriod() == SubscriptionPeriod.SUB_TREE_MONTH) {
            return "3";
        }
        return "12";
    }

    public final void initViews(AttributeSet attrs) {
        binding = SubscriptionSelectorBinding.inflate(LayoutInflater.from(getContext()), this, true);


        binding.firstButton.setOnClickListener(this::onFirstClick);
        binding.secondButton.setOnClickListener(this::onSecondClick);
        binding.thirdButton.setOnClickListener(this::onThirdClick);
    }

    private void onFirstClick(View view) {
        selectItem(1, true);
    }

    private void onSecondClick(View view) {
        selectItem(2, true);
    }

    private void onThirdClick(View view) {
        selectItem(3, true);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public String getSelectedSku() {
        return skus[selectedItem - 1];
    }

    public SubscriptionProduct getSelectedSkuDetails() {
        return skuDetails[selectedItem - 1];
    }

    public final void selectItem(int position, boolean callListener) {
        // Each button is checked on its own, so a position from 1 to 3 leaves exactly one
        // selected; any other value leaves all three default but is still stored.
        if (position == 1) {
            binding.firstButton.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
        } else {
            binding.firstButton.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        }

        if (position == 2) {
            binding.secondButton.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
        } else {
            binding.secondButton.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        }

        if (position == 3) {
            binding.thirdButton.setBackgroundResource(R.drawable.button_sub_selector_bg_selected);
        } else {
            binding.thirdButton.setBackgroundResource(R.drawable.button_sub_selector_bg_default);
        }

        selectedItem = position;

        // Passing false lets code change the selection without calling back, and a missing
        // listener is skipped.
        if (callListener && selectionListener != null)
            selectionListener.onSelectedChanged(position);
    }

    public void setPlans(
            SubscriptionProduct plan1,
            String sku1,
            SubscriptionProduct plan2,
            String sku2,
            SubscriptionProduct plan3,
            String sku3
    ) {
        bindPlan(plan1, sku1, 1);
        bindPlan(plan2, sku2, 2);
        bindPlan(plan3, sku3, 3);
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        selectionListener = listener;
    }
}
