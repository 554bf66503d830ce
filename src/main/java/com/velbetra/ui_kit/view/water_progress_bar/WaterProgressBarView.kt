/*
 * Draws a horizontal water-intake bar from three stacked image layers, plus text for the total and
 * the filled amount. setProgress waits until the container has a width, then animateTo
 * interpolates over 500 ms from the last applied amounts to the new WaterProgressData and calls
 * applyLayout on each frame. applyLayout stores the amounts as the next animation's starting point
 * and sizes each layer as a share of the container width. When the rounded attribute is set, the
 * layers use rounded drawables, and any background given to the view is moved onto
 * backgroundImage.
 */
package com.velbetra.ui_kit.view.water_progress_bar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velbetra.drinkwater.R
import unnamed.WaterProgressBarBinding
import unnamed.WaterProgressData
import kotlin.math.abs
import kotlin.math.roundToInt

class WaterProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Start is reported for the first animation frame, End for the frame where the fraction
     * reaches 1, and Process for all others.
     */
    enum class ProgressPhase {
        Start, Process, End
    }

    private val binding = WaterProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var animator: ValueAnimator? = null

    /**
     * Last amounts passed to applyLayout; animateTo starts from these, so a new animation begins
     * where the previous one stopped.
     */
    private var waterAmount = 0f
    private var bottleAmount = 0f
    private var remainingAmount = 0f

    init {
        with(binding) {
            // Layers start at zero width until the first applyLayout call made with a measured
            // container.
            val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
            waterLayer.layoutParams = layoutParams
            bottleLayer.layoutParams = layoutParams
            remainingLayer.layoutParams = layoutParams
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.WaterProgressBarView)
        if (attributes.getBoolean(R.styleable.WaterProgressBarView_rounded, false)) {
            with(binding) {
                waterLayer.setImageResource(R.drawable.water_progress_bar_bg_water_round)
                bottleLayer.setImageResource(R.drawable.water_progress_bar_bg_water2_round)
                remainingLayer.setImageResource(R.drawable.water_progress_bar_bg_not_water_round)
            }
        }

        // The drawable moves into backgroundImage and is cleared from this view, so it is drawn
        // only once, inside the layout.
        background?.let {
            binding.backgroundImage.setImageDrawable(it)
            background = null
        }
        attributes.recycle()
    }

    private fun applyLayout(
        total: Float,
        water: Float,
        bottle: Float,
        remaining: Float,
        phase: ProgressPhase
    ) {
        var filledAmount = water + bottle
        // A negative sum is clamped, so the filled text shows 0 instead.
        if (filledAmount < 0) filledAmount = 0f

        binding.totalText.text = total.roundToInt().toString()
        binding.filledText.text = filledAmount.roundToInt().toString()

        // Stored before the width check, so the amounts still carry over to the next animation
        // while the view has no width.
        waterAmount = water
        bottleAmount = bottle
        remainingAmount = remaining

        val maxWidth = binding.container.width
        if (maxWidth == 0) return

        fun Float.normalize(): Float {
            return this.coerceIn(0f, 1f)
        }

        // Widths are cumulative fractions of maxWidth, each clamped to 0..1. With total 2000,
        // water 500, bottle 300, remaining 400 and maxWidth 200, the layers get 0.25·200 = 50,
        // (0.25 + 0.15)·200 = 80 and (0.25 + 0.2)·200 = 90 px. The bottle and remaining layers
        // therefore extend past the water layer by their own shares.
        val waterWidth = (water / total).normalize() * maxWidth
        val bottleWidth = (waterWidth / maxWidth + bottle / total).normalize() * maxWidth
        val remainingWidth = (waterWidth / maxWidth + remaining / total).normalize() * maxWidth

        binding.waterLayer.layoutParams = LayoutParams(waterWidth.toInt(), LayoutParams.MATCH_PARENT)
        binding.bottleLayer.layoutParams = LayoutParams(bottleWidth.toInt(), LayoutParams.MATCH_PARENT)
        binding.remainingLayer.layoutParams = LayoutParams(remainingWidth.toInt(), LayoutParams.MATCH_PARENT)
    }

    private fun animateTo(data: WaterProgressData) {
        // Cancelling stops the earlier animator, so two animations never write the layout at once.
        animator?.cancel()

        val startWater = waterAmount
        val startBottle = bottleAmount
        val startRemaining = remainingAmount
        var isStarted = false

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val t = animation.animatedValue as Float
                // Each branch equals start + (target − start)·t, a linear move. For example, going
                // from 1000 to 600, t = 0.5 gives 1000 − 400·0.5 = 800.
                val water = if (data.water >= startWater) {
                    startWater + abs(startWater - data.water) * t
                } else {
                    startWater - abs(startWater - data.water) * t
                }
                val bottle = if (data.bottle >= startBottle) {
                    startBottle + abs(startBottle - data.bottle) * t
                } else {
                    startBottle - abs(startBottle - data.bottle) * t
                }
                val remaining = if (data.remaining >= startRemaining) {
                    startRemaining + abs(startRemaining - data.remaining) * t
                } else {
                    startRemaining - abs(startRemaining - data.remaining) * t
                }

                val phase = when {
                    t == 1f -> ProgressPhase.End
                    !isStarted -> {
                        isStarted = true
                        ProgressPhase.Start
                    }
                    else -> ProgressPhase.Process
                }

                applyLayout(data.total, water, bottle, remaining, phase)
            }
            duration = 500
            start()
        }.also {
            animator = it
        }
    }

    fun setProgress(data: WaterProgressData) {
        if (binding.container.width == 0) {
            // When the container has not been measured yet, the update runs after the next layout
            // pass; if the width is still zero then, this update is dropped.
            binding.container.post {
                if (binding.container.width == 0) {
                    return@post
                }
                animateTo(data)
            }
        } else {
            animateTo(data)
        }
    }

}
