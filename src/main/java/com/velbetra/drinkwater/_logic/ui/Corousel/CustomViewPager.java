/*
 * A ViewPager that passes null to the superclass instead of the saved state, so a recreated pager
 * does not restore its saved page.
 */
package com.velbetra.drinkwater._logic.ui.Corousel;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);
    }
}
