/*
 * Groups preference rows under an optional title. Item children, whether added from a layout or in
 * code, are routed into the inflated items container and tracked in a list. The group keeps a
 * click listener and a checkbox listener and hands them to the items it adds or already holds, so
 * rows report to whatever the group currently has set. Rows added while the binding is still null
 * are only recorded, and init's loop attaches them once the binding exists.
 */
package com.velbetra.drinkwater._logic.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.PreferenceGroupBinding;
import unnamed.Styleable;

public class PreferenceGroupView extends LinearLayout {
    /**
     * Rows in insertion order; this list is used to push listener changes to existing rows and to
     * ignore removal of rows that were never added.
     */
    public final ArrayList<PreferenceItemView> items = new ArrayList<>();
    public PreferenceGroupBinding binding;
    public PreferenceItemView.OnCheckboxChangedListener checkboxChangedListener;
    public View.OnClickListener clickItemListener;

    // Forwards checkbox changes of the items to the listener currently set on the group
    public PreferenceItemView.OnCheckboxChangedListener checkboxListener = v -> {
        // The field is read at call time, so rows added before a listener is set still reach one
        // set later; with a null listener the event is dropped.
        if (checkboxChangedListener != null) {
            checkboxChangedListener.onCheckboxChanged(v);
        }
    };

    public PreferenceGroupView(Context context) {
        super(context);
        init(null);
    }

    public PreferenceGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PreferenceGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public final void init(AttributeSet attrs) {
        // Inflating with attach set to true routes the layout's views through the addView override
        // below.
        binding = PreferenceGroupBinding.inflate(LayoutInflater.from(getContext()), this, true);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.PreferenceGroupView);
        // Index 0 of the group's styleable supplies the title; with no value the title view is set
        // to GONE rather than shown empty.
        if (a.hasValue(0)) {
            binding.titleView.setText(a.getString(0));
        } else {
            binding.titleView.setVisibility(GONE);
        }
        a.recycle();
        // Rows that arrived through addItem before binding was assigned were only listed; this
        // attaches them to the container.
        for (PreferenceItemView item : items) {
            binding.itemsContainer.addView(item);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only PreferenceItemView children are diverted; other views keep the normal LinearLayout
        // placement.
        if (!(child instanceof PreferenceItemView)) {
            super.addView(child, index, params);
            return;
        }
        addItem((PreferenceItemView) child);
    }

    public void addItem(PreferenceItemView item) {
        items.add(item);
        item.setOnClickListener(clickItemListener);
        item.setOnCheckboxChangedListener(checkboxListener);
        // Each row spans the container's width and wraps its height, replacing any params it came
        // with.
        item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (binding != null) {
            binding.itemsContainer.addView(item);
        }
    }


    public void removeItem(PreferenceItemView item) {
        // Unknown rows are ignored, so removeView only runs for rows this group holds.
        if (!items.remove(item)) return;
        binding.itemsContainer.removeView(item);
    }

    public void setOnCheckboxChangedListener(PreferenceItemView.OnCheckboxChangedListener listener) {
        // Existing rows get the given listener directly, not the forwarding one.
        this.checkboxChangedListener = listener;
        for (PreferenceItemView item : items) {
            item.setOnCheckboxChangedListener(listener);
        }
    }

    public void setOnClickItemListener(OnClickListener clickItemListener) {
        this.clickItemListener = clickItemListener;
        for (PreferenceItemView item : items) {
            item.setOnClickListener(clickItemListener);
        }
    }


    /**
     * GONE rather than INVISIBLE, so a hidden group takes no space.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
