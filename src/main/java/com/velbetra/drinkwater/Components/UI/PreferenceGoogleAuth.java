/*
 * A Preference whose entire row is drawn from the preference_custom_google_auth layout instead of
 * the default one.
 */
package com.velbetra.drinkwater.Components.UI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.velbetra.drinkwater.R;

public class PreferenceGoogleAuth extends Preference {
    public PreferenceGoogleAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_custom_google_auth);
    }
}
