/*
 * Draws up to three stacked vertical bars, a baseline and a cloud image, all scaled against a goal
 * value, plus a label and a number. setProgress is the entry point: it defers the work until the
 * container has a width, then either lays the bars out at once or animates them. Animation runs
 * from the last values passed to layoutBars toward the new ones. Each frame calls layoutBars
 * again, which replaces every bar's layout params.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kotlin.math.abs
import kotlin.math.roundToInt

class ProgressCloudView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Inflated with attachToParent true, so the child views become children of this FrameLayout.
   */
  private val binding = ProgressCloudBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Hold the raw values from the last layoutBars call and serve as the starting point of the next
   * animation.
   */
  private var previousStart = 0f
  private var previousMiddle = 0f
  private var previousEnd = 0f
  private var animator: ValueAnimator? = null
  var isExpanded = false
  private var isSelected = false
  var currentTitle: String? = ""

  init {
    // Every bar starts with zero width until the first real layout replaces its params.
    val bar0LayoutParams =
      LayoutParams(0, LayoutParams.MATCH_PARENT)
    binding.viewBaseline.layoutParams = bar0LayoutParams
    binding.viewProgressStart.layoutParams = bar0LayoutParams
    binding.viewProgressMiddle.layoutParams = bar0LayoutParams
    binding.viewProgressEnd.layoutParams = bar0LayoutParams
  }

  // Moves each value from its value at animation start towards its target.
  private fun ProgressCloudView.layoutBars(
    goal: Float,
    start: Float,
    middle: Float,
    end: Float,
    fromStart: Float,
    fromMiddle: Float,
    fromEnd: Float,
    animationValue: Float
  ) {
    // Each value moves linearly from its starting value to its target. For example, going from 100
    // to 40 at ratio 0.5 gives 100 − 0.5·60 = 70.
    val ratio = animationValue
    val startAnim = if (start >= fromStart) {
      fromStart + (ratio * abs(fromStart - start))
    } else {
      fromStart - (ratio * abs(fromStart - start))
    }
    val middleAnim = if (middle >= fromMiddle) {
      fromMiddle + (ratio * abs(fromMiddle - middle))
    } else {
      fromMiddle - (ratio * abs(fromMiddle - middle))
    }
    val endAnim = if (end >= fromEnd) {
      fromEnd + (ratio * abs(fromEnd - end))
    } else {
      fromEnd - (ratio * abs(fromEnd - end))
    }

    layoutBars(goal, startAnim, middleAnim, endAnim)
  }

  private fun animateTo(goal: Float, start: Float, middle: Float, end: Float) {
    // Cancelling first stops two animators from writing the bars at once.
    animator?.cancel()
    // The starting values are copied now because each frame overwrites previousStart and the
    // fields beside it. An animation cancelled partway therefore restarts from the last frame it
    // drew.
    val fromStart = previousStart
    val fromMiddle = previousMiddle
    val fromEnd = previousEnd

    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      addUpdateListener { animation ->
        layoutBars(goal, start, middle, end, fromStart, fromMiddle, fromEnd, animation.animatedValue as Float)
      }
      duration = 500
      start()
    }
  }

  fun layoutBars(goal: Float, start: Float, middle: Float, end: Float) {
    binding.textProgress.text =
      (start + middle).coerceAtLeast(0f).roundToInt().toString()
    // The values are stored before the height check, so a later animation starts from them even if
    // they were never drawn.
    previousStart = start
    previousMiddle = middle
    previousEnd = end

    val height = binding.layoutBars.height

    if (height == 0) {
      // Measurement has not happened yet, don't try to measure the progress as it will be wrong.
      return
    }

    // A value of 1.4 × goal fills the whole height. For example, with goal 2000 and start 1400,
    // 1400/2000 = 0.7 and 0.7/1.4 = 0.5 of the height.
    val maxProgress = 1.4f

    // From here on, start is the fraction of the height, not the raw value. Inside the next two
    // initializers, middle and end still refer to the raw parameters.
    val start = (start / goal).coerceIn(0f, maxProgress) / maxProgress
    // The middle fraction is capped so that start plus middle never exceeds the full height. For
    // example, 0.5 and 0.7 give min(1.2, 1) − 0.5 = 0.5.
    val middle = (start + (middle / goal).coerceIn(0f, maxProgress) / maxProgress).coerceIn(0f, 1f) - start
    // The end bar is measured from the top of the start bar, the same base as the middle bar, so
    // the two overlap rather than stack.
    val end = (start + (end / goal).coerceIn(0f, maxProgress) / maxProgress).coerceIn(0f, 1f) - start

    val startHeight = height * start
    val middleHeight = height * middle
    val endHeight = height * end
    // When expanded, the baseline is a fixed fraction of the height; otherwise it is 1dp.
    val baseLineThickness = if (isExpanded) {
      height * 0.714285714285f
    } else {
      1f.dp
    }

    val baseLineHeight = baseLineThickness.toInt()
    val baseLineParams = LayoutParams(LayoutParams.MATCH_PARENT, baseLineHeight)
    // A top margin of height minus the bar's height pins each bar to the bottom of the container.
    baseLineParams.setMargins(
      baseLineParams.marginStart,
      height - baseLineHeight,
      baseLineParams.marginEnd,
      (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    binding.viewBaseline.layoutParams = baseLineParams

    val startBarHeight = startHeight.toInt()
    val startParams = LayoutParams(LayoutParams.MATCH_PARENT, startBarHeight)
    startParams.setMargins(
      startParams.marginStart,
      height - startBarHeight,
      startParams.marginEnd,
      (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    binding.viewProgressStart.layoutParams = startParams

    val middleBarHeight = middleHeight.toInt()
    val middleParams = LayoutParams(LayoutParams.MATCH_PARENT, middleBarHeight)
    // The middle bar's top margin also subtracts the start bar's height, so it sits directly on
    // top of the start bar.
    middleParams.setMargins(
      middleParams.marginStart,
      height - middleBarHeight - startBarHeight,
      middleParams.marginEnd,
      (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    binding.viewProgressMiddle.layoutParams = middleParams

    val endBarHeight = endHeight.toInt()
    val endParams = LayoutParams(LayoutParams.MATCH_PARENT, endBarHeight)
    endParams.setMargins(
      endParams.marginStart,
      height - endBarHeight - startBarHeight,
      endParams.marginEnd,
      (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    binding.viewProgressEnd.layoutParams = endParams

    // The cloud appears once the start or end fraction reaches the full height.
    binding.imageCloud.isVisible = start >= 1f || start >= 1f || end >= 1f
  }

  fun setProgress(progressCloudData: ProgressCloudData) {
    isExpanded = progressCloudData.isExpanded
    binding.textLabel.text = progressCloudData.label
    // A new label resets the stored values to zero, so the next animation grows from empty instead
    // of from the previous item's bars.
    if (progressCloudData.label != currentTitle) {
      layoutBars(0f, 0f, 0f, 0f)
      currentTitle = progressCloudData.label
    }
    // Until the container has a width, the update is posted to run after layout.
    if (binding.layoutContainer.width == 0) {
      // View hasn't been laid out yet
      binding.layoutContainer.post {
        // The width is checked again because the view may still not be laid out, for example when
        // it is gone.
        if (binding.layoutContainer.width == 0) {
          // View is gone / not laid out
          return@post
        }

        if (progressCloudData.animate) {
          animateTo(
            progressCloudData.goal,
            progressCloudData.start,
            progressCloudData.middle,
            progressCloudData.end
          )
        } else {
          layoutBars(
            progressCloudData.goal,
            progressCloudData.start,
            progressCloudData.middle,
            progressCloudData.end
          )
        }
      }
    } else {
      if (progressCloudData.animate) {
        animateTo(
          progressCloudData.goal,
          progressCloudData.start,
          progressCloudData.middle,
          progressCloudData.end
        )
      } else {
        layoutBars(
          progressCloudData.goal,
          progressCloudData.start,
          progressCloudData.middle,
          progressCloudData.end
        )
      }
    }
  }

  fun setSelectedItem(selected: Boolean) {
    isSelected = selected
    // Unselected items are dimmed to 60% opacity.
    binding.layoutContainer.alpha = if (selected) 1f else 0.6f
  }

  /** The picture shown over the bars once the day's goal is reached. */
  fun setCloudImage(resId: Int) {
    binding.imageCloud.setImageResource(resId)
  }
}
