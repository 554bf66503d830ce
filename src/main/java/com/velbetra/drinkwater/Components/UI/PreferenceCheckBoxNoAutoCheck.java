/*
 * A plain Preference row whose widget area shows the checkbox layout, with no checked-state
 * handling of its own.
 */
package com.velbetra.drinkwater.Components.UI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.velbetra.drinkwater.R;

public class PreferenceCheckBoxNoAutoCheck extends Preference {

    public PreferenceCheckBoxNoAutoCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.checkbox);
    }
}
