/*
 * Draws one preference row with a title, optional description, icon, a switch or an arrow, and a
 * container for nested rows. A row becomes a collapsible parent as soon as a nested
 * PreferenceItemView is added to it; from then on, taps toggle expansion and the switch is hidden.
 * A leaf row either flips its switch and notifies the checkbox listener, or passes the tap to the
 * click listener. Both listeners and the enabled state are pushed down to nested rows, so a parent
 * and its children behave alike.
 */
package com.velbetra.drinkwater._logic.UI;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceItemBinding;
import unnamed.Styleable;

public class PreferenceItemView extends FrameLayout {
    /**
     * Nested rows; a non-empty list is what makes this row a parent.
     */
    public List<PreferenceItemView> items = new ArrayList<>();
    public OnCheckboxChangedListener checkboxListener;
    public View.OnClickListener clickListener;
    public PreferenceItemBinding binding;
    /**
     * Set only in init from the styleable; once nested rows exist, the switch stays hidden
     * whatever this flag holds.
     */
    public boolean hasSwitch = false;
    public boolean expanded = false;

    public PreferenceItemView(Context context) {
        super(context);
        init(context, null);
    }

    public PreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PreferenceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        binding = PreferenceItemBinding.inflate(LayoutInflater.from(context), this, true);

        // Items with children expand/collapse; otherwise toggle the switch or report a click
        binding.clickArea.setOnClickListener(v -> {
            // Parents toggle before the enabled check, so a disabled parent still expands and
            // collapses.
            if (items.size() != 0) {
                setExpanded(!expanded);
                return;
            }

            if (!isEnabled()) return;

            if (hasSwitch) {
                // The new state is set before notifying, so the listener can read it through
                // isChecked() on the row it receives.
                binding.switchView.setChecked(!binding.switchView.isChecked());
                if (checkboxListener != null) {
                    checkboxListener.onCheckboxChanged(this);
                }
                return;
            }

            // The click listener is reached only for enabled leaf rows without a switch, because
            // the setOnClickListener override below never registers it on the view itself.
            if (clickListener != null)
                clickListener.onClick(this);
        });

        // Indices read from the item styleable: 8 title, 6 description, 2 switch flag, 0 and 1
        // backgrounds, 5 tint, 3 description colour, 4 separator colour, 7 icon.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PreferenceItemView);

        binding.title.setText(a.getString(8));
        setDesc(a.getString(6));
        // The switch applies only if no nested rows are present yet, and it always starts
        // unchecked.
        hasSwitch = items.size() == 0 && a.getBoolean(2, false);
        binding.switchView.setChecked(false);

        binding.switchView.setVisibility(hasSwitch ? VISIBLE : GONE);
        binding.arrow.setVisibility(hasSwitch ? GONE : VISIBLE);

        if (a.hasValue(0)) {
            binding.bgFull.setBackgroundResource(a.getResourceId(0, 0));
        }

        if (a.hasValue(1)) {
            binding.bgTop.setBackgroundResource(a.getResourceId(1, 0));
        }

        // The tint colours both the title text and the arrow; SRC_IN replaces the arrow's colours
        // while keeping its shape.
        if (a.hasValue(5)) {
            int tintColor = a.getColor(5, 0);
            binding.title.setTextColor(tintColor);
            binding.arrow.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }

        if (a.hasValue(3)) {
            binding.desc.setTextColor(a.getColor(3, 0));
        }

        if (a.hasValue(4)) {
            binding.separator.setBackgroundColor(a.getColor(4, 0));
        }

        if (a.hasValue(7)) {
            binding.icon.setImageResource(a.getResourceId(7, 0));
        } else {
            // Without an icon attribute the icon is GONE; either setIcon overload makes it visible
            // again.
            binding.icon.setVisibility(GONE);
        }

        a.recycle();
        // Applies the leaf or parent layout once all attributes have been read.
        updateVisibility();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof PreferenceItemView)) {
            super.addView(child, index, params);
            return;
        }
        PreferenceItemView item = (PreferenceItemView) child;
        items.add(item);
        item.setOnClickListener(clickListener);
        item.setOnCheckboxChangedListener(checkboxListener);
        item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Rows are placed in the nested container only once the binding exists.
        if (binding != null) {
            binding.childContainer.addView(item);
        }
        // Only the first nested row turns this row from a leaf into a parent, so the layout is
        // refreshed just once.
        if (items.size() == 1) {
            updateVisibility();
        }
    }

    public final void updateVisibility() {
        if (binding == null) return;
        // Leaf: the arrow is unrotated, and the switch or the arrow is shown depending on
        // hasSwitch. Parent: the arrow sits at 90 degrees when expanded and 180 when collapsed,
        // and the switch is always hidden.
        if (items.size() == 0) {
            binding.arrow.setRotation(0);
            binding.switchView.setVisibility(hasSwitch ? VISIBLE : GONE);
            binding.arrow.setVisibility(hasSwitch ? GONE : VISIBLE);
            binding.childContainer.setVisibility(GONE);
        } else {
            binding.arrow.setRotation(expanded ? 90 : 180);
            binding.arrow.setVisibility(View.VISIBLE);
            binding.switchView.setVisibility(View.GONE);
            binding.childContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
    public void setBgFull(int drawableRes) {
        binding.bgFull.setBackgroundResource(drawableRes);
    }
    public void setBgTop(int drawableRes) {
        binding.bgTop.setBackgroundResource(drawableRes);
    }
    public void setChecked(boolean checked) {
        binding.switchView.setChecked(checked);
    }
    public void setDesc(String desc) {
        // A null description hides the field; setDesc(int) always shows it.
        binding.desc.setVisibility(desc == null ? GONE : VISIBLE);
        binding.desc.setText(desc);
    }
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Nested rows follow the parent's enabled state, and the content fades to 40% opacity when
        // disabled.
        for (PreferenceItemView item : items) {
            item.setEnabled(enabled);
        }
        binding.switchView.setEnabled(enabled);
        binding.content.setAlpha(enabled ? 1f : 0.4f);
    }
    public void setIcon(Bitmap bitmap) {
        binding.icon.setVisibility(View.VISIBLE);
        binding.icon.setImageBitmap(bitmap);
    }
    public void setImageBottomRight(int drawableRes) {
        binding.imageBottomRight.setImageResource(drawableRes);
    }
    public boolean isChecked() {
        return binding.switchView.isChecked();
    }
    public void setOnCheckboxChangedListener(OnCheckboxChangedListener listener) {
        this.checkboxListener = listener;
        for (PreferenceItemView item : items) {
            item.setOnCheckboxChangedListener(listener);
        }
    }
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The superclass is never called, so the view holds no click listener of its own; the
        // stored one is invoked from the click area handler and copied to nested rows.
        this.clickListener = l;
        for (PreferenceItemView item : items) {
            item.setOnClickListener(l);
        }
    }
    public void setTitle(int stringRes) {
        binding.title.setText(stringRes);
    }
    public void setDesc(int stringRes) {
        binding.desc.setVisibility(View.VISIBLE);
        binding.desc.setText(stringRes);
    }
    public void setIcon(int resId) {
        binding.icon.setVisibility(View.VISIBLE);
        binding.icon.setImageResource(resId);
    }
    public void setTitle(String string) {
        binding.title.setText(string);
    }
    public final void setExpanded(boolean expanded) {
        // Only the arrow and the nested container change; switch and arrow visibility stay as
        // updateVisibility left them.
        this.expanded = expanded;
        binding.arrow.setRotation(expanded ? 90 : 180);
        binding.childContainer.setVisibility(expanded ? VISIBLE : GONE);
    }
    public void setVisible(boolean visible) {
        // Hides only the binding's content view; this view's own visibility is untouched.
        binding.content.setVisibility(visible ? VISIBLE : GONE);
    }
    public interface OnCheckboxChangedListener {
        /**
         * Called with the row whose switch was just flipped.
         */
        void onCheckboxChanged(PreferenceItemView source);
    }
}
