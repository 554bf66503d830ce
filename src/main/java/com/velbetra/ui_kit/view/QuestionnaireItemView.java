/*
 * Selectable answer tile whose text and image are read from XML attributes at creation. Its
 * checked state is kept in a field and shown by swapping the container's background between a
 * selected and a default drawable.
 */
package com.velbetra.ui_kit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.QuestionnaireItemBinding;

public final class QuestionnaireItemView extends ConstraintLayout {
   public final QuestionnaireItemBinding binding;
   public boolean checked;

   public QuestionnaireItemView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public QuestionnaireItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      QuestionnaireItemBinding inflatedBinding = QuestionnaireItemBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflatedBinding;
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuestionnaireItemView);
      // Styleable index 1 supplies the text and index 0 the image; a missing image attribute
      // yields resource id 0.
      this.binding.text.setText(typedArray.getString(1));
      this.binding.image.setImageResource(typedArray.getResourceId(0, 0));
      // The TypedArray must not be read after recycle, so every attribute is read first.
      typedArray.recycle();
      // Calling the setter rather than relying on the field's default makes sure the default
      // background is drawn from the start.
      this.setChecked(false);
   }

   public QuestionnaireItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final boolean isChecked() {
      return this.checked;
   }

   /**
    * Keeps the field and the background in step; no listener is notified of the change.
    */
   public final void setChecked(boolean value) {
      this.checked = value;
      this.binding.container.setBackgroundResource(value ? R.drawable.questionnaire_item_selected : R.drawable.questionnaire_item_default);
   }
}
