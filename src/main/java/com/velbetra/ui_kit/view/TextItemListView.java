/*
 * Vertical list of bullet rows built from newline-separated text. The constructor reads the icon
 * tint, text color, bullet drawable and optional initial text from XML attributes. Both setText
 * overloads clear the existing rows and rebuild them. The rebuild splits on "\n", trims each line,
 * drops blank lines and inflates one row per remaining line with the bullet and any tint or color
 * applied.
 */
package com.velbetra.ui_kit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import com.velbetra.drinkwater.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import unnamed.ItemTextBinding;

public final class TextItemListView extends LinearLayout {
   public final LayoutInflater inflater;
   /**
    * A value of 0 means no tint, so a transparent-black color behaves the same as leaving the
    * attribute out; textColor works the same way.
    */
   public int iconTint;
   public int textColor;
   public int bulletResId;

   public TextItemListView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public TextItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Default bullet drawable resource
      this.bulletResId = R.drawable.ic_list_bullet;
      this.inflater = LayoutInflater.from(context);
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItemListView);
      // Styleable indices: 3 is the tint, 1 the text color, 4 the bullet drawable and 2 the text;
      // the colors default to 0.
      this.iconTint = typedArray.getColor(3, 0);
      this.textColor = typedArray.getColor(1, 0);
      if (typedArray.hasValue(4)) {
         // Without the hasValue check the default bullet would still be kept, because it is passed
         // as the fallback.
         this.bulletResId = typedArray.getResourceId(4, this.bulletResId);
      }

      String text = typedArray.getString(2);
      typedArray.recycle();
      // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
      this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

      // 1 is LinearLayout.VERTICAL, so rows stack top to bottom.
      this.setOrientation(1);
      // With no text attribute, the view starts with no rows until setText is called.
      if (text != null) {
         this.setTextItems(text);
      }

   }

   public TextItemListView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setText(String text) {
      // Old rows must be removed first, because setTextItems only appends.
      this.removeAllViewsInLayout();
      this.setTextItems(text);
   }

   public final void setText(int resId) {
      this.removeAllViewsInLayout();
      String text = this.getContext().getString(resId);
      this.setTextItems(text);
   }

   private final void setTextItems(String text) {
      // Splits on "\n" with no limit; for example, "A\n\n  B " gives "A", "" and "  B ", which end
      // up as the two rows "A" and "B".
      Iterable<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
      ArrayList<String> nonBlankLines = new ArrayList<>();
      Iterator<String> lineIterator = lines.iterator();

      while(lineIterator.hasNext()) {
         String line = lineIterator.next();
         String trimmed = StringsKt.trim((CharSequence) line).toString();
         String kept;
         // Entries that are empty once trimmed are dropped. The rest keep their order and the
         // trimmed text is shown.
         if (trimmed.length() > 0) {
            kept = trimmed;
         } else {
            kept = null;
         }

         if (kept != null) {
            nonBlankLines.add(kept);
         }
      }

      Iterator<String> itemIterator = nonBlankLines.iterator();

      while(itemIterator.hasNext()) {
         String item = itemIterator.next();
         if (StringsKt.trim((CharSequence) item).toString().length() != 0) {
            // Inflated without a parent, so the root gets explicit layout params on the next line
            // before it is added.
            ItemTextBinding itemTextBinding = ItemTextBinding.inflate(this.inflater);
            itemTextBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            itemTextBinding.text.setText(item);
            itemTextBinding.icon.setImageResource(this.bulletResId);
            if (this.iconTint != 0) {
               // SRC_IN recolors the bullet's visible pixels with the tint and keeps its shape.
               itemTextBinding.icon.setColorFilter(this.iconTint, PorterDuff.Mode.SRC_IN);
            }

            if (this.textColor != 0) {
               itemTextBinding.text.setTextColor(this.textColor);
            }

            // Rows are appended in the order of the lines in the text.
            this.addView(itemTextBinding.getRoot());
         }
      }

   }
}
