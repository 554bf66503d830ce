package unnamed;

import android.content.Context;

import com.velbetra.drinkwater.R;

/**
 * The titles of the unit systems in the order of UnitSystem (and of WeightUnit): "Metric (ml,
 * kg)" and "Imperial (oz, lb)".
 */
public final class UnitNames {
    public static final UnitNames instance = new UnitNames();

    private UnitNames() {
    }

    public final String[] getTitles(Context context) {
        UnitSystem[] systems = UnitSystem.values();
        WeightUnit[] weights = WeightUnit.values();
        String[] titles = new String[systems.length];
        for (int i = 0; i < systems.length; i++) {
            // Only ML gets the metric title; every other unit gets the imperial one.
            String system = context.getString(systems[i] == UnitSystem.ML ? R.string.onboarding_new_metric : R.string.onboarding_new_imperial);
            // weights[i] is paired with systems[i] by position, so WeightUnit must list its
            // constants in the same order as UnitSystem.
            titles[i] = system + " (" + systems[i].getName(context) + ", " + weights[i].getLabel(context) + ")";
        }
        return titles;
    }
}
