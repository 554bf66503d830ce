/*
 * Renders one preference row that acts as a plain clickable row, a checkbox, a radio button or an
 * expandable parent, depending on XML flags, group settings and whether it has nested items.
 * Nested PreferenceItemView children are collected through addView into a child container, and the
 * listener, lock and enabled setters cascade to them. onItemClick checks lock, radio mode,
 * children, enabled state and checkbox mode in that order, and the first that applies decides what
 * a click does.
 */
package com.velbetra.drinkwater._logic.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrIdTables;
import unnamed.PreferenceItemBinding;

public class PreferenceItemView extends FrameLayout {
    public PreferenceItemBinding binding;
    public List<PreferenceItemView> children = new ArrayList<>();
    public boolean checkboxMode = false;
    public boolean expanded = false;
    public boolean radioMode = false;
    public boolean locked;
    public OnClickListener clickListener;
    public OnCheckboxChangedListener checkboxChangedListener;
    public OnRadioSelectedListener radioSelectedListener;
    public OnClickListener lockClickListener;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Nested items receive this row's current click and checkbox listeners, and later setter
        // calls push new ones down; the radio listener is not passed on here.
        if (!(child instanceof PreferenceItemView)) {
            super.addView(child, index, params);
            return;
        }
        PreferenceItemView itemView = (PreferenceItemView) child;
        this.children.add(itemView);
        itemView.setOnClickListener(this.clickListener);
        itemView.setOnCheckboxChangedListener(this.checkboxChangedListener);
        itemView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        if (this.binding != null) {
            this.binding.childrenContainer.addView(itemView);
        }

        // The first child turns a leaf into a parent: updateArrow hides the checkbox, rotates the
        // arrow to 180 or 90 degrees and shows the container only when expanded; later children
        // need no refresh.
        if (this.children.size() == 1) {
            updateArrow();
        }
    }


    public PreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Rows created in code pass a null attribute set, so init reads no XML values for them.
     */
    public PreferenceItemView(Context context) {
        super(context);
        checkboxMode = false;
        expanded = false;
        radioMode = false;
        locked = false;
        init(context, null);
    }

    public final void init(Context context, AttributeSet attrs) {
        binding = PreferenceItemBinding.inflate(LayoutInflater.from(context), this, true);

        binding.itemLayout.setOnClickListener(this::onItemClick);

        // Attribute indices used below: 8 title, 6 description, 2 checkbox flag, 0 and 1 full and
        // top backgrounds, 5 title and arrow color, 3 description color, 4 background color, 7
        // icon.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIdTables.preferenceItemAttrs);

        binding.title.setText(array.getString(8));

        setDesc(array.getString(6));
        // Checkbox mode needs attribute 2 and no children yet; a row that gains children later
        // keeps the flag, but updateArrow hides its checkbox.
        this.checkboxMode = this.children.size() == 0 && array.getBoolean(2, false);
        binding.checkbox.setChecked(false);
        binding.checkbox.setVisibility(this.checkboxMode ? VISIBLE : GONE);
        binding.arrow.setVisibility(this.checkboxMode ? GONE : VISIBLE);

        if (array.hasValue(0)) {
            binding.bgFull.setBackgroundResource(array.getResourceId(0, 0));
        }

        if (array.hasValue(1)) {
            binding.bgTop.setBackgroundResource(array.getResourceId(1, 0));
        }

        if (array.hasValue(5)) {
            int textColor = array.getColor(5, 0);
            binding.title.setTextColor(textColor);
            binding.arrow.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }

        if (array.hasValue(3)) {
            binding.desc.setTextColor(array.getColor(3, 0));
        }

        if (array.hasValue(4)) {
            binding.colorBackground.setBackgroundColor(array.getColor(4, 0));
        }

        if (array.hasValue(7)) {
            binding.icon.setImageResource(array.getResourceId(7, 0));
        } else {
            binding.icon.setVisibility(GONE);
        }

        array.recycle();

        binding.radioButton.setVisibility(GONE);
        binding.lockIcon.setVisibility(GONE);
        updateArrow();
    }

    /**
     * A lock overrides every other case and only reports to lockClickListener. Radio selection and
     * expanding a parent both happen before the isEnabled check, so they also run on disabled
     * rows.
     */
    private void onItemClick(View view) {
        if (locked) {
            if (this.lockClickListener != null) {
                this.lockClickListener.onClick(this);
            }
            return;
        }

        if (this.radioMode) {
            setRadioButtonSelect(true);
            return;
        }

        if (this.children.size() != 0) {
            setExpanded(!this.expanded);
            return;
        }

        if (!isEnabled()) return;

        if (this.checkboxMode) {
            // The checkbox is toggled before the listener runs, so the listener reads the new
            // state through isChecked.
            binding.checkbox.setChecked(!binding.checkbox.isChecked());

            if (this.checkboxChangedListener != null) {
                this.checkboxChangedListener.onCheckboxChanged(this);
            }

            return;
        }

        if (this.clickListener != null) {
            this.clickListener.onClick(this);
        }
    }

    public void enableRadioMode() {
        if (this.radioMode) return;
        // Radio mode is refused for checkbox rows and for rows with children; once it is on, the
        // early return above makes repeat calls do nothing.
        this.radioMode = !checkboxMode && this.children.size() == 0;

        if (this.radioMode) {
            binding.radioButton.setVisibility(VISIBLE);
            binding.icon.setVisibility(GONE);
            binding.checkbox.setVisibility(GONE);
            binding.arrow.setVisibility(GONE);
        } else {
            binding.radioButton.setVisibility(GONE);
        }
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // An arrow at 90 degrees means expanded and 180 means collapsed; updateArrow uses 0 for
        // leaf rows.
        binding.arrow.setRotation(expanded ? 90f : 180f);
        binding.childrenContainer.setVisibility(expanded ? VISIBLE : GONE);
    }

    public final void updateArrow() {
        // binding is null until init inflates the layout, so calls made before then do nothing.
        if (binding == null) return;
        if (this.children.size() == 0) {
            binding.arrow.setRotation(0f);
            binding.checkbox.setVisibility(checkboxMode ? VISIBLE : GONE);
            binding.arrow.setVisibility(checkboxMode ? GONE : VISIBLE);
            binding.childrenContainer.setVisibility(GONE);
        } else {
            binding.arrow.setRotation(expanded ? 90f : 180f);
            binding.arrow.setVisibility(VISIBLE);
            binding.checkbox.setVisibility(GONE);
            binding.childrenContainer.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isRadioChecked() {
        return binding.radioButton.isChecked();
    }

    public String getTitle() {
        return (String) binding.title.getText();
    }

    public void setBgFull(int resId) {
        binding.bgFull.setBackgroundResource(resId);
    }

    public void setBgTop(int resId) {
        binding.bgTop.setBackgroundResource(resId);
    }

    public void setChecked(boolean checked) {
        binding.checkbox.setChecked(checked);
    }

    public void setDesc(String desc) {
        // A null description hides the view, whereas the resource-id overload always shows it.
        binding.desc.setVisibility(desc == null ? GONE : VISIBLE);
        binding.desc.setText(desc);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling recurses into nested items and fades the content to 40%.
        super.setEnabled(enabled);
        for (PreferenceItemView item : this.children) {
            item.setEnabled(enabled);
        }
        binding.checkbox.setEnabled(enabled);
        binding.content.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setIcon(Bitmap bitmap) {
        binding.icon.setVisibility(VISIBLE);
        binding.icon.setImageBitmap(bitmap);
    }

    public void setImageBottomRight(int resId) {
        binding.imageBottomRight.setImageResource(resId);
    }

    public void setLock(boolean locked) {
        this.locked = locked;
        // Locking hides the checkbox and arrow and tints the row. Unlocking restores their
        // visibility from checkboxMode and clears the row background.
        if (locked) {
            binding.lockIcon.setVisibility(VISIBLE);
            binding.checkbox.setVisibility(GONE);
            binding.arrow.setVisibility(GONE);
            binding.itemLayout.setBackgroundResource(R.color.preference_item_bg_lock);
            binding.radioButton.setEnabled(false);
        } else {
            binding.lockIcon.setVisibility(GONE);
            binding.checkbox.setVisibility(checkboxMode ? VISIBLE : GONE);
            binding.arrow.setVisibility(checkboxMode ? GONE : VISIBLE);
            binding.itemLayout.setBackgroundResource(0);
            binding.radioButton.setEnabled(true);
        }

        for (PreferenceItemView itemView : children) {
            itemView.setLock(locked);
        }
    }

    public void setOnCheckboxChangedListener(OnCheckboxChangedListener onCheckboxChangedListener) {
        this.checkboxChangedListener = onCheckboxChangedListener;
        for (PreferenceItemView item : this.children) {
            item.setOnCheckboxChangedListener(onCheckboxChangedListener);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        for (PreferenceItemView item : this.children) {
            item.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickLockListener(OnClickListener onClickListener) {
        this.lockClickListener = onClickListener;
        for (PreferenceItemView item : this.children) {
            item.setOnClickLockListener(onClickListener);
        }
    }

    public void setOnRadioSelectedListener(OnRadioSelectedListener onRadioSelectedListener) {
        this.radioSelectedListener = onRadioSelectedListener;
        for (PreferenceItemView item : this.children) {
            item.setOnRadioSelectedListener(onRadioSelectedListener);
        }
    }

    public void setRadioButtonSelect(boolean checked) {
        // This does nothing outside radio mode, and only checking notifies radioSelectedListener;
        // in a group, that listener unchecks the other items.
        if (!this.radioMode) return;
        binding.radioButton.setChecked(checked);
        if (checked) {
            radioSelectedListener.onRadioSelected(this);
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setVisible(boolean visible) {
        // Hides binding.content instead of calling setVisibility on this view.
        binding.content.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(int resId) {
        binding.title.setText(resId);
    }

    public void setDesc(int resId) {
        binding.desc.setVisibility(VISIBLE);
        binding.desc.setText(resId);
    }

    public void setIcon(int resId) {
        binding.icon.setVisibility(VISIBLE);
        binding.icon.setImageResource(resId);
    }

    public interface OnCheckboxChangedListener {
        void onCheckboxChanged(PreferenceItemView itemView);
    }

    public interface OnRadioSelectedListener {
        void onRadioSelected(PreferenceItemView selectedItem);
    }

}
