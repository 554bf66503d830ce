/*
 * Shows one day's bar: a date label, an indicator image, a progress bar whose height steps through
 * three levels, and a faded look for inactive days, all reached through the inflated binding. The
 * constructor applies level 0 and hides the indicator before any caller sets state.
 */
package com.velbetra.ui_kit.view.flex_norm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.FlexNormBarBinding;

public final class FlexNormBarView extends FrameLayout {
    public final FlexNormBarBinding binding;
    public int progressLevel;

    public final void setIndicatorVisible(boolean isVisible) {
        this.binding.imagePoring.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void setActive(boolean isActive) {
        // Inactive bars are faded to 40% opacity but still take up their space.
        this.binding.layout.setAlpha(isActive ? 1.0F : 0.4F);
    }

    public final void setProgressLevel(int value) {
        // Levels outside 0 to 2 are clamped: -3 becomes 0 and 7 becomes 2.
        int level = value >= 0 ? Math.min(value, 2) : 0;
        ViewGroup.LayoutParams layoutParams = this.binding.progressBar.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        float density = this.getContext().getResources().getDisplayMetrics().density;
        // Height is 114 dp plus 54 dp per level, giving 114, 168 or 222 dp; at density 2, level 1
        // is 228 + 108 = 336 px.
        layoutParams.height = (int)((float)114 * density + (float)level * ((float)54 * density));
        this.binding.progressBar.setLayoutParams(layoutParams);
    }

    public final void setText(String text) {
        this.binding.dateText.setText(text);
    }

    public FlexNormBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = FlexNormBarBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        this.setProgressLevel(this.progressLevel);
        this.setIndicatorVisible(false);
    }

    // Bits of the mask mark which trailing arguments take their default values.
    public FlexNormBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FlexNormBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

}
