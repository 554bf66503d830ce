/*
 * A self-advancing carousel of five review cards. The reviews array feeds a pager adapter, and a
 * coroutine started on attach ticks every 200 ms, counting remainingMs down and moving the pager
 * one page forward each time the count reaches zero. Touching the list resets the countdown, so
 * the user gets a full interval after interacting, and detaching from the window stops the
 * ticking.
 */
package com.velbetra.drinkwater._logic.ui.reviews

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
import unnamed.ReviewItem
import unnamed.ReviewPagerAdapter
import unnamed.ViewReviewBinding

class ReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val reviews = arrayOf(
        ReviewItem(
            R.string.monetization_review_title_1,
            R.string.monetization_review_1_name,
            R.string.monetization_review_1
        ),
        ReviewItem(
            R.string.monetization_review_title_2,
            R.string.monetization_review_2_name,
            R.string.monetization_review_2
        ),
        ReviewItem(
            R.string.monetization_review_title_3,
            R.string.monetization_review_3_name,
            R.string.monetization_review_3
        ),
        ReviewItem(
            R.string.monetization_review_title_4,
            R.string.monetization_review_4_name,
            R.string.monetization_review_4
        ),
        ReviewItem(
            R.string.monetization_review_title_5,
            R.string.monetization_review_5_name,
            R.string.monetization_review_5
        )
    )

    /**
     * With 200 ms ticks, 5000 ms means 25 ticks between automatic page turns.
     */
    private val pageIntervalMs = 5000
    private var remainingMs = pageIntervalMs

    private val binding = ViewReviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ReviewPagerAdapter(reviews)

    init {
        binding.recycler.adapter = adapter
        val recyclerView = binding.recycler.getChildAt(0)
        // The listener goes on the pager's first child and returns false, so the touch is not
        // consumed and manual swiping keeps working while the countdown restarts.
        recyclerView.setOnTouchListener { _, _ ->
            remainingMs = pageIntervalMs
            false
        }
    }

    private fun updateTimer(deltaMs: Int) {
        remainingMs -= deltaMs
        if (remainingMs > 0) return
        remainingMs = pageIntervalMs
        // Wraps to the first page after the last: with five reviews, currentItem 4 gives 4 + 1 >=
        // 5, so the next item is 0.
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
            // The loop ends once onDetachedFromWindow clears timerJob, and the cancel there also
            // stops it at the next delay.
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
        // Cancelling before clearing the field stops the loop even while it is suspended in delay.
        timerJob?.cancel()
        timerJob = null
        super.onDetachedFromWindow()
    }
}
