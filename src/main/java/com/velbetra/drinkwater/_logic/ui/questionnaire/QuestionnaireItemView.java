/*
 * A selectable questionnaire entry that inflates its layout, fills the text and image from XML
 * attributes, and shows a selected or default background from its checked flag.
 */
package com.velbetra.drinkwater._logic.ui.questionnaire;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

import unnamed.QuestionnaireItemBinding;
import unnamed.AttrIdTables;

public class QuestionnaireItemView extends ConstraintLayout {

    public QuestionnaireItemBinding binding;
    public boolean checked = false;

    public QuestionnaireItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Needs binding set by initialize first; writing the public field directly changes the flag
     * without changing the background.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.container.setBackgroundResource(
                checked ? R.drawable.questionnaire_item_selected : R.drawable.questionnaire_item_default);
    }

    public final void initialize(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated layout to this view as its children.
        binding = QuestionnaireItemBinding.inflate(LayoutInflater.from(context), this, true);

        // Styleable index 1 holds the item text, index 0 the image resource
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIdTables.questionnaireItemAttrs);
        binding.text.setText(array.getString(1));
        binding.image.setImageResource(array.getResourceId(0, 0));
        array.recycle();

        // Applies the default background, since the field's initial false never draws it.
        setChecked(false);
    }

}
