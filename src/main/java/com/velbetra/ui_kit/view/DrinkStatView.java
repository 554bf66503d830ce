/*
 * Shows three amounts, water, water from drinks and non-water, each beside an icon. The
 * constructor inflates the layout and gives all three icons a small uniform corner radius.
 * bindStats formats each Capacity with the view's context and the given unit system and writes it
 * into the matching text view, so it can be called again to replace the values.
 */
package com.velbetra.ui_kit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Capacity;
import unnamed.DrinkStatBinding;
import unnamed.UnitSystem;
import unnamed.Dimens;

public final class DrinkStatView extends FrameLayout {
   public final DrinkStatBinding binding;

   public DrinkStatView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public DrinkStatView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      DrinkStatBinding inflatedBinding = DrinkStatBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflatedBinding;
      Iterable<ShapeableImageView> icons = CollectionsKt.listOf(this.binding.waterIcon, this.binding.waterInDrinkIcon, this.binding.notWaterIcon);
      Iterator<ShapeableImageView> iterator = icons.iterator();

      while(iterator.hasNext()) {
         ShapeableImageView icon = iterator.next();
         // toBuilder copies the icon's current shape, so only the corner sizes change and every
         // other shape setting is kept.
         ShapeAppearanceModel.Builder builder = icon.getShapeAppearanceModel().toBuilder();
         // The same radius is applied to all four corners of each icon.
         builder.setAllCornerSizes(Dimens.dp(2.0F));
         icon.setShapeAppearanceModel(builder.build());
      }

   }

   public DrinkStatView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 drops attrs and bit 4 forces defStyleAttr to 0, as in the other views.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Arguments map to text views by position, so passing them in a different order puts each value
    * under the wrong label.
    */
   public final void bindStats(Capacity water, Capacity waterInDrink, Capacity notWater, UnitSystem type) {
      this.binding.waterText.setText(water.format(this.getContext(), type));
      this.binding.waterInDrinkText.setText(waterInDrink.format(this.getContext(), type));
      this.binding.notWaterText.setText(notWater.format(this.getContext(), type));
   }
}
