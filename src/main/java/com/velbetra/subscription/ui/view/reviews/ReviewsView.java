/*
 * Inflates a layout holding a pager and fills it, through an adapter, with five fixed reviews
 * built from string resources. It also keeps an idle timeout that starts at the reset delay and is
 * set back to that delay whenever the pager's first child is touched. Nothing in this class counts
 * the timeout down; the class only resets it.
 */
package com.velbetra.subscription.ui.view.reviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ReviewViewBinding;
import unnamed.Review;
import unnamed.ReviewsAdapter;

@SuppressLint("ClickableViewAccessibility")
public final class ReviewsView extends ConstraintLayout {
   public ReviewViewBinding binding;
   public ReviewsAdapter<Review> adapter;
   public final Review[] reviews;
   /**
    * Fixed at 5000 ms; idleTimeoutMs is set back to this value on every touch.
    */
   public final int resetDelayMs;
   public int idleTimeoutMs;

   public ReviewsView(Context context, AttributeSet attrs) {
      // Mask 4 makes the masked constructor replace defStyleAttr with 0; the null marker only
      // selects that constructor's signature.
      this(context, attrs, 0, 4, null);
   }

   public ReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.resetDelayMs = 5000;
      this.reviews = new Review[]{new Review(R.string.monetization_review_title_1, R.string.monetization_review_1_name, R.string.monetization_review_1), new Review(R.string.monetization_review_title_2, R.string.monetization_review_2_name, R.string.monetization_review_2), new Review(R.string.monetization_review_title_3, R.string.monetization_review_3_name, R.string.monetization_review_3), new Review(R.string.monetization_review_title_4, R.string.monetization_review_4_name, R.string.monetization_review_4), new Review(R.string.monetization_review_title_5, R.string.monetization_review_5_name, R.string.monetization_review_5)};
      // Passing true attaches the inflated root as a child of this view.
      ReviewViewBinding inflatedBinding = ReviewViewBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflatedBinding;
      this.adapter = new ReviewsAdapter<>(this.reviews);
      this.idleTimeoutMs = this.resetDelayMs;
      this.binding.pager.setAdapter(this.adapter);
      // The touch listener goes on the pager's first child rather than on the pager itself.
      View pagerChild = this.binding.pager.getChildAt(0);
      // Touching the pager resets the idle timeout
      pagerChild.setOnTouchListener((v, event) -> {
         this.idleTimeoutMs = this.resetDelayMs;
         // Returning false leaves the event unconsumed, so the child still handles the swipe or
         // tap as usual.
         return false;
      });
   }

   public ReviewsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example, mask 4
      // keeps attrs and passes 0.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
