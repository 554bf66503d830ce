package com.velbetra.drinkwater._logic.ui.DrinkConstructor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import java.util.ArrayList;

import unnamed.CapacityType;
import unnamed.DrinkCapacityView;

/**
 * A horizontal list showing capacity items
 */
public class DrinkCapacityListView extends LinearLayout {

    //Child views
    public LinearLayout list;

    //State
    public int activeIndex = 0;
    public int lastIndex = 0;
    public final ArrayList<DrinkCapacityView> items = new ArrayList<>();

    public DrinkCapacityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Frees the items' bitmaps, once the list is no longer drawn
     */
    public void refreshItems() {
        for (DrinkCapacityView item : items) {
            item.recycleBitmaps();
        }
    }

    /**
     * Populates the list with child views
     *
     * @param context: context for view creation
     */
    public void populate(Context context) {
        // Item i matches CapacityType ordinal i, which getActive and setActive rely on.
        for (int i = 0; i < CapacityType.values().length; i++) {
            CapacityType type = CapacityType.values()[i];
            DrinkCapacityView item = new DrinkCapacityView(context, i, type, DrinkCapacityListView.this);
            items.add(item);
            list.addView(item);
        }
    }

    public final void init(AttributeSet attrs) {
        //Inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.horizontal_list_capacities, this, true);
        //Get child views
        list = findViewById(R.id.list);
    }

    /**
     * Sets the active index
     *
     * @param index: index of active child
     */
    public void setActiveIndex(int index) {
        //Deselect the active one
        items.get(activeIndex).deselect();
        //Select the new one
        items.get(index).select();
        activeIndex = index;
        //Scroll so the active one is visible
        View item = items.get(index);
        // The rectangle is in the item's own coordinates, so this asks its parents to scroll the
        // whole item into view.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), false);
    }

    public void setAllEnabled(boolean enabled) {
        setEnabled(enabled);
        list.setEnabled(enabled);
        for (DrinkCapacityView item : items) {
            item.setEnabled(enabled);
            // Disabling the list also clears every selection, though activeIndex keeps its old
            // value.
            if (!enabled)
                item.deselect();
        }
    }

    public void setColor(int color) {
        for (DrinkCapacityView item : items) {
            item.setColor(color);
        }
    }

    /**
     * Makes the given item the active one
     *
     * @param newActive: index of new active item
     */
    public void onActiveChanged(int newActive, CapacityType type) {
        setActiveIndex(newActive);
    }

    public CapacityType getActive() {
        return CapacityType.values()[activeIndex];
    }

    public void setActive(CapacityType type) {
        if (type != null)
            setActiveIndex(type.ordinal());
    }
}
