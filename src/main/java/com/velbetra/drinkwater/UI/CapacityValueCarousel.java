/*
 * Keeps the amount TextViews registered by capacity id and rewrites them from the current
 * preferences on request.
 */
package com.velbetra.drinkwater.UI;

import android.content.Context;
import android.widget.TextView;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.Dictionary;
import java.util.Hashtable;

public class CapacityValueCarousel {

    /**
     * A later registration for the same id replaces the earlier view; Hashtable rejects a null
     * view with NullPointerException.
     */
    private Dictionary<Integer, TextView> m_capacityTextViews = new Hashtable<Integer, TextView>();

    public void addCapacity(int pageId, TextView capacityTextView) {
        m_capacityTextViews.put(pageId, capacityTextView);
    }

    public void updateCapacities(Context instance) {
        PreferencesHelper capacityManager = PreferencesHelper.instance();
        String liquidName = instance.getString(capacityManager.getLiquidNameId());
        String hydro = instance.getString(R.string.hydro);

        TextView capacityTextView;

        // Checks ids 0 to 6 only, the range of the Drinks constants; ids with no registered view
        // are skipped.
        for (int i = 0; i < 7; i++) {

            int value = capacityManager.getCapacityByID(i);
            int hydroValue = Float.valueOf(capacityManager.getHydroValueByID(i) * 100).intValue();
            capacityTextView = m_capacityTextViews.get(i);

            if (capacityTextView != null) {
                // Same text rule as CapacitiesPageFragment.createView: ids above 2 add the
                // hydration line.
                if (i > 2) {
                    capacityTextView.setText(String.format("%d %s", value, liquidName) + "\n" +
                            String.format(hydro, hydroValue));
                } else {
                    capacityTextView.setText(String.format("%d %s", value, liquidName));
                }
            }

        }
    }
}
