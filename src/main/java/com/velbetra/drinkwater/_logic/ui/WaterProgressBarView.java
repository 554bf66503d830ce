/*
 * Shows daily water intake as a horizontal track with two bars and two number labels.
 * updateProgress writes the goal and current amounts and sizes both bars through layoutBars;
 * setProgressFlex sizes the second bar alone from a percentage. Both size the bars from the
 * track's width and, when the track has not been measured yet, post the work to run after layout.
 * The second bar is shared, so whichever of layoutBars or setProgressFlex runs last decides its
 * width.
 */
package com.velbetra.drinkwater._logic.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.WaterProgressBarBinding;

public class WaterProgressBarView extends FrameLayout {
    public WaterProgressBarBinding binding;

    public WaterProgressBarView(Context context) {
        super(context);
        init(context, null);
    }

    public WaterProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaterProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        binding = WaterProgressBarBinding.inflate(LayoutInflater.from(context), this, true);

        // Both bars start at zero width until a size is computed.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        binding.progressBar.setLayoutParams(lp);
        binding.flexBar.setLayoutParams(lp);
    }

    public void updateProgress(float dailyWater, float currentWater, float goalFraction) {
        // The goal label is the rounded share of the daily amount; for example, 2000 and 0.75 give
        // 1500.
        binding.goalText.setText(String.valueOf(Math.round(dailyWater * goalFraction)));
        binding.currentText.setText(String.valueOf(Math.round(currentWater)));

        // A zero width means the track is not laid out yet; the posted task checks once more and
        // does nothing if the width is still zero.
        if (binding.track.getWidth() == 0) {
            binding.track.post(() -> {
                if (binding.track.getWidth() == 0) return;
                layoutBars(dailyWater, currentWater, goalFraction);
            });
        } else {
            layoutBars(dailyWater, currentWater, goalFraction);
        }
    }

    // With a goal fraction in (0, 1), progress up to the goal fills the first bar scaled to the goal;
    // beyond it, the first bar stops at the goal and the second bar shows the full progress.
    public final void layoutBars(float dailyWater, float currentWater, float goalFraction) {
        // The fraction is clamped to 0..1; a zero dailyWater with positive intake gives infinity,
        // which clamps to a full bar.
        float currentFraction = currentWater / dailyWater;
        if (currentFraction > 1f) currentFraction = 1f;
        else if (currentFraction < 0f) currentFraction = 0f;

        int width = binding.track.getWidth();
        if (width == 0) return;

        // Outside the goal case, the first bar is simply the fraction times the width and the
        // second bar stays at zero.
        float cWidth = currentFraction * width;
        float dWidth = 0f;

        if (goalFraction > 0f && goalFraction < 1f) {
            // Example with width 400 and goal 0.5: a fraction of 0.25 gives a first bar of 0.25 /
            // 0.5 * 400 = 200 and no second bar; a fraction of 0.75 gives a first bar of 200 and a
            // second bar of 0.75 * 400 = 300.
            float leftWidth = (currentFraction <= goalFraction)
                    ? currentFraction / goalFraction * width
                    : goalFraction * width;

            if (!(currentFraction <= goalFraction)) {
                dWidth = cWidth;
            }
            cWidth = leftWidth;
        }

        // The int cast truncates fractional pixels.
        LayoutParams lp = new LayoutParams((int) cWidth, LayoutParams.MATCH_PARENT);
        binding.progressBar.setLayoutParams(lp);

        LayoutParams lp2 = new LayoutParams((int) dWidth, LayoutParams.MATCH_PARENT);
        binding.flexBar.setLayoutParams(lp2);
    }


    public void setProgressFlex(float goalFlex) {
        // goalFlex is a percentage clamped to 0..100, so 25 on a 400 px track gives a 100 px bar.
        if (goalFlex > 100) goalFlex = 100;
        else if (goalFlex < 0) goalFlex = 0;

        final float flexFraction = goalFlex / 100;

        if (binding.track.getWidth() == 0) {
            binding.track.post(() -> {
                int parentWidth = binding.track.getWidth();
                if(parentWidth == 0) return;
                LayoutParams lp = new LayoutParams((int)(flexFraction * parentWidth), LayoutParams.MATCH_PARENT);
                binding.flexBar.setLayoutParams(lp);
            });
        } else {
            int parentWidth = binding.track.getWidth();
            if(parentWidth == 0) return;
            LayoutParams lp = new LayoutParams((int)(flexFraction * parentWidth), LayoutParams.MATCH_PARENT);
            binding.flexBar.setLayoutParams(lp);
        }
    }
}
