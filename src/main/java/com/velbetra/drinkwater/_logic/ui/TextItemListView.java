/*
 * Builds a vertical bulleted list from one text, turning each non-blank line into an inflated row
 * whose bullet may be tinted. The text and tint come from layout attributes at construction.
 * setText rebuilds the rows from a string resource, using the tint read at construction.
 */
package com.velbetra.drinkwater._logic.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.Styleable;
import unnamed.TextItemBinding;

public class TextItemListView extends LinearLayout {

    /**
     * TRANSPARENT means no tint; because its value is 0, a transparent colour given as the
     * attribute also leaves bullets untinted.
     */
    public int tintColor = Color.TRANSPARENT;

    public TextItemListView(Context context) {
        super(context);
        init(null);
    }

    public TextItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public TextItemListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Index 0 is the text and index 1 the bullet colour; both are read before recycle, after
        // which the array must not be used.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.TextItemListView);

        tintColor = a.getColor(1, Color.TRANSPARENT);
        String string = a.getString(0);
        a.recycle();

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Without text the list stays empty until setText is called.
        if(string == null)return;
        setTextItems(string);
    }

    private void setTextItems(String string) {
        // For example, a text with the lines Drink, an empty line and Rest yields two rows,
        // because blank lines are skipped below.
        String[] paragraphs = string.split("\n");

        LayoutInflater inflater = LayoutInflater.from(getContext());


        for (String p : paragraphs) {
            if (p.trim().isEmpty()) continue;
            TextItemBinding binding = TextItemBinding.inflate(inflater);
            // Rows are inflated without a parent, so they are given full width and wrapped height
            // here.
            binding.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


            binding.text.setText(p);

            if (tintColor != Color.TRANSPARENT) {
                binding.bullet.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }

            addView(binding.getRoot());
        }
    }

    public void setText(int stringRes) {
        // Old rows are cleared first, so repeated calls replace the list instead of appending to
        // it.
        removeAllViewsInLayout();
        setTextItems(getContext().getString(stringRes));
    }
}
