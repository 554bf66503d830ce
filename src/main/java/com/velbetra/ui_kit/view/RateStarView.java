/*
 * Five-star rating control. The constructor collects the five star images in order and gives each
 * a click listener that calls setRating with its zero-based position. setRating fills every star
 * up to and including that position, switches to a different filled drawable when the fifth star
 * is reached, and reports the one-based star count to the listener if one is set.
 */
package com.velbetra.ui_kit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.RateStarBinding;

public final class RateStarView extends ConstraintLayout {
   public final RateStarBinding binding;
   /**
    * List order fixes each star's index: star1 is 0 and star5 is 4.
    */
   public final List<ImageView> stars;
   public Function1<? super Integer, Unit> rateListener;

   public RateStarView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public RateStarView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      RateStarBinding inflatedBinding = RateStarBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflatedBinding;
      ImageView star1 = this.binding.star1;
      ImageView star2 = this.binding.star2;
      ImageView star3 = this.binding.star3;
      ImageView star4 = this.binding.star4;
      ImageView star5 = this.binding.star5;
      this.stars = CollectionsKt.listOf(star1, star2, star3, star4, star5);
      int index = 0;

      for(Iterator<ImageView> iterator = this.stars.iterator(); iterator.hasNext(); ++index) {
         ImageView star = iterator.next();
         // The index could only be negative after int overflow, which five items never reach.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         // Copied into a local that is never reassigned so the lambda can capture the current
         // index.
         int starIndex = index;
         star.setOnClickListener(v -> this.setRating(starIndex));
      }

   }

   public RateStarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setOnRateChangedListener(Function1<? super Integer, Unit> listener) {
      this.rateListener = listener;
   }

   /**
    * rating is the zero-based index of the last filled star; for example, 2 fills stars 0 to 2
    * with the normal drawable, leaves 3 and 4 empty and reports 3, while 4 fills all five with the
    * max drawable and reports 5.
    */
   public final void setRating(int rating) {
      int filledDrawable = rating > 3 ? R.drawable.rate_star_filled_max : R.drawable.rate_star_filled;
      int index = 0;

      for(Iterator<ImageView> iterator = this.stars.iterator(); iterator.hasNext(); ++index) {
         ImageView star = iterator.next();
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         if (index <= rating) {
            star.setImageResource(filledDrawable);
         } else {
            star.setImageResource(R.drawable.rate_star_empty);
         }
      }

      Function1<? super Integer, Unit> listener = this.rateListener;
      if (listener != null) {
         // Adding 1 turns the zero-based index into a one-based star count.
         listener.invoke(Integer.valueOf(rating + 1));
      }

   }
}
