/*
 * Shows a horizontally scrolling row of color swatches and tracks which one is active. setColors
 * fills the row with one ColorItem per palette entry, keeping colorViews in the same order as the
 * children of listLayout. setActiveIndex moves the selection, scrolls the chosen swatch into view
 * and reports its index and color to the registered listener. inflateLayout runs from the
 * constructor because both of those methods use the views it looks up.
 */
package com.velbetra.drinkwater._logic.ui.DrinkConstructor.ColorList;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velbetra.drinkwater.R;

import java.util.ArrayList;

import unnamed.ColorItem;

public class ColorListView extends LinearLayout  {

    public ColorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs);
    }

    /**
     * Indexed by position in the last array passed to setColors; activeIndex points into this
     * list.
     */
    public final ArrayList<ColorItem> colorViews = new ArrayList<>();

    public final void inflateLayout(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.horizontal_list, this, true);
        listLayout = findViewById(R.id.list);
        scrollView = findViewById(R.id.scroll);
    }

    public LinearLayout listLayout;
    public HorizontalScrollView scrollView;
    public int activeIndex = 0;
    public OnColorActiveChangedListener colorListener;

    public void selectIndex(final int index) {
        setActiveIndex(index);
    }

    public void setActiveIndex(int activeIndex) {
        // The previous item is deselected first. Both the old and the new index must lie within
        // colorViews, or get throws IndexOutOfBoundsException.
        colorViews.get(this.activeIndex).deselect();

        colorViews.get(activeIndex).select();
        this.activeIndex = activeIndex;

        final ColorItem cl = colorViews.get(activeIndex);
        // The scroll is posted to the scroll view's queue, so the item's width and height are read
        // when it runs, not at call time. The rectangle is in the item's own coordinates and asks
        // its parents to bring the whole swatch on screen, without the immediate flag.
        scrollView.post(new Runnable() {
            public void run() {
                Rect r = new Rect(0, 0, cl.getWidth(), cl.getHeight());
                cl.requestRectangleOnScreen(r, false);
            }
        });

        // This fires on every call, even when the index did not change.
        if (colorListener != null) colorListener.onColorActiveChanged(activeIndex, cl.getColor());

    }

    public int getActiveColor() {
        return colorViews.get(activeIndex).getColor();
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setOnColorActiveChangedListener(OnColorActiveChangedListener listener) {
        this.colorListener = listener;
    }

    public interface OnColorActiveChangedListener {
        void onColorActiveChanged(int index, int color);
    }

    public void setAllEnabled(boolean isEnabled) {
        setEnabled(isEnabled);
        listLayout.setEnabled(isEnabled);
        scrollView.setEnabled(isEnabled);

        // Disabling deselects every item but leaves activeIndex as it is. Enabling does not
        // reselect; the next setActiveIndex call restores the highlight.
        for (ColorItem i : colorViews) {
            i.setEnabled(isEnabled);
            if (!isEnabled) i.deselect();
        }
    }

    public void setColors(int[] colors) {
        colorViews.clear();
        // This removes the old swatches without requesting a layout; the addView calls below
        // request one.
        listLayout.removeAllViewsInLayout();

        for (int i = 0; i < colors.length; i++) {
            int colorId = colors[i];
            ColorItem c = new ColorItem(getContext(), colorId, i, this);
            listLayout.addView(c);
            colorViews.add(c);
        }
    }

}
