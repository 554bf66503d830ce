/*
 * Shows a pager of four fixed review pages and turns it to the next page on its own about every
 * ten seconds, wrapping from the last page back to the first. createTimer runs a one-second loop
 * on the main thread that feeds tick, which counts down remainingTime. A touch on the pager
 * refills the countdown, so auto-scrolling waits ten seconds after the user's last touch. The loop
 * runs only after createTimer has been called, and the attach and detach callbacks stop and
 * relaunch it.
 */
package com.velbetra.subscription.ui.view.reviews.large

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetra.drinkwater.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ReviewData
import unnamed.ReviewViewBinding
import unnamed.ReviewsAdapter

@SuppressLint("ClickableViewAccessibility")
class ReviewsLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val reviews = arrayOf(
        ReviewData(
            R.drawable.pic_sub_notif,
            R.string.monetization_review_large_title_1,
            R.string.new_paywall_review_4_name,
            R.string.new_paywall_review_4_text,
            true
        ),
        ReviewData(
            R.drawable.pic_sub_stats,
            R.string.monetization_review_large_title_2,
            R.string.new_paywall_review_5_name,
            R.string.new_paywall_review_5_text,
            false
        ),
        ReviewData(
            R.drawable.pic_sub_ads,
            R.string.monetization_review_large_title_3,
            R.string.new_paywall_review_1_name,
            R.string.new_paywall_review_1_text,
            false
        ),
        ReviewData(
            R.drawable.pic_sub_mascots,
            R.string.monetization_review_large_title_4,
            R.string.new_paywall_review_2_name,
            R.string.new_paywall_review_2_text,
            false
        )
    )

    private val binding = ReviewViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ReviewsAdapter(reviews)

    /**
     * Countdown length in milliseconds; with 1000 ms ticks, the page turns after ten ticks without
     * a touch.
     */
    private val resetValue = 10000
    private var remainingTime = resetValue
    private var timerJob: Job? = null

    init {
        with(binding) {
            pager.adapter = adapter
            // Any touch on the pager restarts the auto-scroll countdown
            pager.getChildAt(0).setOnTouchListener { _, _ ->
                remainingTime = resetValue
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe itself.
                false
            }
        }
    }

    private fun tick(ms: Int) {
        remainingTime -= ms
        if (remainingTime > 0) return

        remainingTime = resetValue

        with(binding) {
            // Wraps around: with four reviews and currentItem 3, 3 + 1 >= 4, so the pager
            // smooth-scrolls back to page 0.
            val needReset = pager.currentItem + 1 >= reviews.size
            pager.setCurrentItem(if (needReset) 0 else pager.currentItem + 1, true)
        }
    }

    /**
     * Each call cancels the running loop and launches a new one on the main thread as timerJob;
     * leaving the window stops the loop, and coming back starts it again.
     */
    fun createTimer() {
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            // Cancelling does not clear timerJob, so this condition stays true; the loop actually
            // ends when cancellation interrupts delay.
            while (timerJob != null) {
                delay(1000)
                tick(1000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If createTimer was never called, timerJob is null and attaching starts no auto-scroll.
        if (timerJob != null) createTimer()
    }

    override fun onDetachedFromWindow() {
        timerJob?.cancel()
        super.onDetachedFromWindow()
    }

}
