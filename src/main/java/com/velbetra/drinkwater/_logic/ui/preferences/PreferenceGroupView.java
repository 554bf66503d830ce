/*
 * Collects PreferenceItemView children into an inner container under an optional title and routes
 * their events through the group. Items added from XML or from code go through addItem, which
 * wires the group's listeners and, in radio mode, switches the item to a radio button. The group's
 * radio listener unchecks the other checked items and then notifies its own listener. Checkbox
 * changes reach the outer listener through a forwarding listener set at add time, or directly once
 * setOnCheckboxChangedListener has been called.
 */
package com.velbetra.drinkwater._logic.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AttrIdTables;
import unnamed.PreferenceGroupBinding;

public class PreferenceGroupView extends LinearLayout {
    public final ArrayList<PreferenceItemView> items = new ArrayList<>();
    public PreferenceGroupBinding binding;
    public PreferenceItemView.OnCheckboxChangedListener onCheckboxChangedListener;
    public OnClickListener onClickItemListener;
    public PreferenceItemView.OnRadioSelectedListener onRadioSelectedListener;
    public boolean radioGroup;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only PreferenceItemView children are diverted into the item list; other views are added
        // to the LinearLayout itself.
        if (!(child instanceof PreferenceItemView)) {
            super.addView(child, index, params);
            return;
        }
        addItem((PreferenceItemView) child);
    }

    public PreferenceGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radioGroup = false;
        init(attrs);
    }

    /**
     * Listeners are copied when the item is added, so an item added before setOnClickItemListener
     * gets the current value, and the setter later pushes the new one to every listed item.
     */
    public void addItem(PreferenceItemView itemView) {
        this.items.add(itemView);
        itemView.setOnClickListener(this.onClickItemListener);
        itemView.setOnCheckboxChangedListener(this.internalCheckboxListener);
        itemView.setOnRadioSelectedListener(this.internalRadioListener);
        itemView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        if (radioGroup) {
            itemView.enableRadioMode();
        }

        // While binding is still null the item is only kept in the list, and the loop at the end
        // of init attaches it to the container.
        if (this.binding != null) {
            this.binding.itemsContainer.addView(itemView);
        }
    }

    public final void init(AttributeSet attrs) {
        this.binding = PreferenceGroupBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Index 1 of the attribute table is the radio flag and index 0 the title; when the title
        // is absent the title view is removed from the layout.
        TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIdTables.preferenceGroupAttrs);
        radioGroup = array.getBoolean(1, false);

        if (array.hasValue(0)) {
            binding.title.setText(array.getString(0));
        } else {
            binding.title.setVisibility(View.GONE);
        }

        array.recycle();

        for (PreferenceItemView itemView : this.items) {
            this.binding.itemsContainer.addView(itemView);
        }
    }

    public void removeItem(PreferenceItemView itemView) {
        // remove returns false for an item that is not in the group, so an unknown item leaves the
        // container untouched.
        if (!this.items.remove(itemView)) return;
        this.binding.itemsContainer.removeView(itemView);
    }

    public void setOnCheckboxChangedListener(PreferenceItemView.OnCheckboxChangedListener onCheckboxChangedListener) {
        this.onCheckboxChangedListener = onCheckboxChangedListener;
        for (PreferenceItemView itemView : this.items) {
            itemView.setOnCheckboxChangedListener(onCheckboxChangedListener);
        }
    }

    public void setOnClickItemListener(OnClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        for (PreferenceItemView itemView : this.items) {
            itemView.setOnClickListener(onClickItemListener);
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Instance field initializers run after super() returns but before the constructor body, so
     * both listeners exist before init runs and before any item reaches addItem.
     */
    public PreferenceItemView.OnCheckboxChangedListener internalCheckboxListener = this::forwardCheckboxChanged;
    public PreferenceItemView.OnRadioSelectedListener internalRadioListener = this::onItemRadioSelected;

    private void forwardCheckboxChanged(PreferenceItemView item) {
        if (this.onCheckboxChangedListener != null) {
            onCheckboxChangedListener.onCheckboxChanged(item);
        }
    }

    /**
     * Example: with A checked, selecting B unchecks A, because A is checked and is not B, and then
     * reports B; setRadioButtonSelect(false) sends no callback, so this does not recurse.
     */
    private void onItemRadioSelected(PreferenceItemView selectedItem) {
        for (PreferenceItemView item : items) {
            if (item.isRadioChecked() && item != selectedItem) {
                item.setRadioButtonSelect(false);
            }
        }

        if (this.onRadioSelectedListener != null) {
            this.onRadioSelectedListener.onRadioSelected(selectedItem);
        }
    }

    public void setOnRadioSelectedItemListener(PreferenceItemView.OnRadioSelectedListener onRadioSelectedListener) {
        this.onRadioSelectedListener = onRadioSelectedListener;
    }
}
