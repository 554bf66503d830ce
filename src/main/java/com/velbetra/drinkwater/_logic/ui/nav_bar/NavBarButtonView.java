/*
 * Shows one navigation icon that swaps between two drawables read from XML attributes and fades
 * between full and 30% opacity as its active flag changes; setActive updates the flag and redraws
 * the icon.
 */
package com.velbetra.drinkwater._logic.ui.nav_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;
import unnamed.NavBarButtonBinding;

public class NavBarButtonView extends LinearLayout {
    public NavBarButtonBinding binding;
    public boolean active;
    public int activeIconRes;
    public int inactiveIconRes;

    public NavBarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeIconRes = 0;
        inactiveIconRes = 0;
        binding = NavBarButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        active = false;
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.NavBarButtonView);
        // Attribute index 0 is the active icon and index 1 the inactive one; a missing attribute
        // yields resource id 0.
        activeIconRes = array.getResourceId(0, 0);
        inactiveIconRes = array.getResourceId(1, 0);
        array.recycle();
        updateIcon();
    }

    public final void updateIcon() {
        binding.icon.setImageResource(active ? activeIconRes : inactiveIconRes);
        binding.icon.animate().alpha(active ? 1f : 0.3f);
    }

    public void setActive(boolean value) {
        // Skipping an unchanged value avoids restarting the fade each time the parent bar
        // refreshes all of its buttons.
        if (active == value) return;
        this.active = value;
        updateIcon();
    }
}
