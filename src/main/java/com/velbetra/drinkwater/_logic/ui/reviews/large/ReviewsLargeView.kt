/*
 * The same auto-paging carousel as the regular reviews view, but built from LargeReviewItem
 * entries that each take a leading integer argument; only the first entry passes an extra true
 * flag. A coroutine on the main dispatcher starts when the view is attached. It subtracts 200 ms
 * per tick from remainingMs and smooth-scrolls the pager forward whenever the count reaches zero.
 * Touches reset the countdown, and detaching cancels the coroutine.
 */
package com.velbetra.drinkwater._logic.ui.reviews.large

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbetra.drinkwater.R
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LargeReviewItem
import unnamed.ReviewPagerAdapter
import unnamed.ViewReviewBinding

class ReviewsLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Array order is display order, and updateTimer wraps using reviews.size, so adding or
     * removing entries changes the cycle length with no other edits.
     */
    private val reviews = arrayOf(
        LargeReviewItem(
            2131231364,
            R.string.monetization_review_large_title_1,
            R.string.new_paywall_review_4_name,
            R.string.new_paywall_review_4_text,
            true
        ),
        LargeReviewItem(
            2131231362,
            R.string.monetization_review_large_title_2,
            R.string.new_paywall_review_5_name,
            R.string.new_paywall_review_5_text,
        ),
        LargeReviewItem(
            2131231361,
            R.string.monetization_review_large_title_3,
            R.string.new_paywall_review_1_name,
            R.string.new_paywall_review_1_text,
        ),
        LargeReviewItem(
            2131231363,
            R.string.monetization_review_large_title_4,
            R.string.new_paywall_review_2_name,
            R.string.new_paywall_review_2_text,
        ),
        LargeReviewItem(
            2131231365,
            R.string.monetization_review_large_title_5,
            R.string.new_paywall_review_3_name,
            R.string.new_paywall_review_3_text,
        )
    )

    private val pageIntervalMs = 5000
    /**
     * Shared by the touch listener and the timer loop. Both run on the main thread: the loop
     * through Dispatchers.Main and touch events on the UI thread.
     */
    private var remainingMs = pageIntervalMs

    private val binding = ViewReviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ReviewPagerAdapter(reviews)

    init {
        binding.recycler.adapter = adapter
        val recyclerView = binding.recycler.getChildAt(0)
        recyclerView.setOnTouchListener { _, _ ->
            remainingMs = pageIntervalMs
            false
        }
    }

    private fun updateTimer(deltaMs: Int) {
        remainingMs -= deltaMs
        // The count is reset before switching pages so the next turn comes a full 5000 ms later,
        // that is after 25 further 200 ms ticks.
        if (remainingMs > 0) return
        remainingMs = pageIntervalMs
        val nextItem = if (binding.recycler.currentItem + 1 >= reviews.size) {
            0
        } else {
            binding.recycler.currentItem + 1
        }
        binding.recycler.setCurrentItem(nextItem, true)
    }

    private var timerJob: Job? = null
    private fun createTimer() {
        @OptIn(DelicateCoroutinesApi::class)
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            val deltaMs = 200L
            // Keeps running until onDetachedFromWindow sets timerJob to null; attaching again
            // calls createTimer and starts a fresh job.
            while (timerJob != null) {
                delay(deltaMs)
                updateTimer(deltaMs.toInt())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createTimer()
    }

    override fun onDetachedFromWindow() {
        timerJob?.cancel()
        timerJob = null
        super.onDetachedFromWindow()
    }
}
