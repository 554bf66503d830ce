/*
 * A horizontal water intake bar. animateWhenLaidOut waits until the container has a width, then
 * animateTo tweens the stored progress toward valueStart over 500 ms. On each frame,
 * updateProgressViews rewrites the goal and current texts and resizes the default and flex bars.
 * Their widths come from the clamped ratio of current to goal, split at flexThreshold when it lies
 * strictly between 0 and 1.
 */
package com.velbetra.ui_kit

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.ViewWaterProgressBarBinding
import unnamed.WaterBackgroundRes
import unnamed.WaterProgressBarStyleable
import unnamed.roundVolume

class WaterProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWaterProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        val wrapContent = LayoutParams(0, LayoutParams.MATCH_PARENT)
        binding.progressDefault.layoutParams = wrapContent
        binding.progressFlex.layoutParams = wrapContent

        // The useBackground attribute defaults to false; when set, all three bar views get the
        // same background resource. Recycling afterwards releases the typed array.
        val styledAttrs = context.obtainStyledAttributes(attrs, WaterProgressBarStyleable.WaterProgressBarView)
        if (styledAttrs.getBoolean(WaterProgressBarStyleable.useBackground, false)) {
            val res = WaterBackgroundRes.resId
            binding.progressBackground.setBackgroundResource(res)
            binding.progressDefault.setBackgroundResource(res)
            binding.progressFlex.setBackgroundResource(res)
        }
        styledAttrs.recycle()
    }

    private var progress: Float = 0f
    private var animator: ValueAnimator? = null
    private fun animateTo(valueGoal: Float, valueStart: Float, flexThreshold: Float) {
        // The running tween is cancelled so two animators never write progress at once; the new
        // tween starts from the last displayed value.
        animator?.cancel()
        val animator = ValueAnimator.ofFloat(progress, valueStart)
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            updateProgressViews(
                valueGoal = valueGoal,
                valueStart = progress,
                flexThreshold = flexThreshold
            )
        }
        animator.duration = 500L
        animator.start()
        this.animator = animator
    }

    fun animateWhenLaidOut(valueGoal: Float, valueStart: Float, flexThreshold: Float) {
        // A width of 0 means layout has not run yet. Posting defers the check until after layout,
        // and if the width is still 0 nothing animates.
        if (binding.container.width == 0) {
            binding.container.post {
                if (binding.container.width != 0) (animateTo(valueGoal, valueStart, flexThreshold))
            }
        } else {
            animateTo(valueGoal, valueStart, flexThreshold)
        }
    }

    private fun updateProgressViews(valueGoal: Float, valueStart: Float, flexThreshold: Float) {

        binding.textVolumeGoal.text = roundVolume(valueGoal * flexThreshold).toString()
        binding.textVolumeCurrent.text = roundVolume(valueStart).toString()

        // The ratio is clamped to 0..1: for example, 1500 of 2000 gives 0.75 and 2500 of 2000
        // gives 1.
        val valueFactor = (valueStart / valueGoal).let {
            when {
                it > 1 -> 1f
                it < 0 -> 0f
                else -> it
            }
        }
        // Without a measured width, the texts are still updated but the bars keep their previous
        // sizes.
        val containerWidth = binding.container.width.takeIf {
            it > 0
        } ?: return

        var progressXSize = (valueFactor * containerWidth).toFloat()
        var progressFlexSize = 0f

        // A threshold inside (0, 1) rescales the default bar; past the threshold
        // the flex bar takes the unscaled progress width.
        if (flexThreshold > 0 && flexThreshold < 1) {
            // With a 400 px container and a threshold of 0.8, a factor of 0.75 gives a default
            // width of 375 and no flex. A factor of 0.9 gives a flex width of 360 and a default
            // width of 320.
            if (valueFactor <= flexThreshold) {
                progressXSize = (valueFactor / flexThreshold * containerWidth).toFloat()
            } else {
                progressFlexSize = progressXSize
                progressXSize = (flexThreshold * containerWidth).toFloat()
            }
        }

        binding.progressDefault.layoutParams = LayoutParams(progressXSize.toInt(), LayoutParams.MATCH_PARENT)
        binding.progressFlex.layoutParams = LayoutParams(progressFlexSize.toInt(), LayoutParams.MATCH_PARENT)

    }
}
