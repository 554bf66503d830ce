/*
 * Custom bar that inflates its layout into itself and sets a progress element's height from a
 * level clamped to 0–2. It can also show or hide an indicator, set a label and dim its content.
 * All three constructors call init, which creates binding; every setter dereferences binding, so
 * none can run before init.
 */
package com.velbetra.drinkwater._logic.UI.flex_norm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.FlexNormBarBinding;

public class FlexNormBarView extends FrameLayout {

    public FlexNormBarBinding binding;
    /**
     * Read only by init to set the starting height; setProgressLevel does not update it.
     */
    public int progressLevel = 0;

    public FlexNormBarView(Context context) {
        super(context);
        init(context, null);
    }

    public FlexNormBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlexNormBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        binding = FlexNormBarBinding.inflate(LayoutInflater.from(context), this, true);
        setProgressLevel(progressLevel);
        setIndicatorVisible(false);
    }

    public void setIndicatorVisible(boolean visible) {
        binding.indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActive(boolean isActive) {
        // An inactive bar keeps its layout and only fades its content to 40% opacity.
        binding.content.setAlpha(isActive ? 1f : 0.4f);
    }

    public void setProgressLevel(int level) {
        // Levels outside 0–2 are clamped, so 5 draws like 2 and -1 draws like 0.
        int clamped = Math.max(level, 0);
        clamped = Math.min(clamped, 2);

        final ViewGroup.LayoutParams lp = binding.progress.getLayoutParams();
        // Without layout params the height is left unchanged.
        if (lp == null) return;

        // Density converts dp to pixels: level 1 at density 2 gives 1*108 + 228 = 336 px.
        final float res = getContext().getResources().getDisplayMetrics().density;

        // 114dp base height plus 54dp per level
        lp.height = (int) (clamped * (54f * res) + (114f * res));
        binding.progress.setLayoutParams(lp);
    }

    public void setText(String text){
        binding.label.setText(text);
    }
}
