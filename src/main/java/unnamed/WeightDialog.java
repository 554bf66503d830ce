/*
 * show fills the field with the stored weight, rounded in the stored unit, and checks the matching
 * radio button. Each change of button reconverts the typed number from the other unit. OK parses
 * the number and reads the checked button, stores the unit and then the weight, and runs the
 * callback; Cancel, back or a tap outside store nothing. The static helpers map between units and
 * radio ids and turn text into a number.
 */
package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.R;

/**
 * The weight dialog of the Settings tab (V1's Dialogs/WeightDialog on the V3 stores): a whole
 * number in kg or lb; switching the unit converts the number typed. OK stores the weight and the
 * weight unit in the user settings, then runs the callback.
 */
public final class WeightDialog {
    private WeightDialog() {
    }

    public static void show(Activity activity, Runnable callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.weight_unit_layout, null);
        EditText weightEdit = view.findViewById(R.id.valueEdit);
        RadioGroup unitsGroup = view.findViewById(R.id.unitsGroup);

        UserSettingsStore settings = AppGraph.INSTANCE.getUserSettings();
        WeightUnit unit = settings.getWeightUnit();
        // The weight is rounded to a whole number for display, so 70.4 shows as 70.
        weightEdit.setText(String.valueOf(Math.round(settings.getUserWeight().valueIn(unit))));
        weightEdit.setSelection(weightEdit.getText().length());
        weightEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        unitsGroup.check(unitId(unit));
        unitsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            WeightUnit to = unitOf(checkedId);
            // Only kilograms and pounds exist, so the unit being left is taken to be the other one
            // of the two.
            WeightUnit from = to == WeightUnit.KG ? WeightUnit.LB : WeightUnit.KG;
            // Text that does not parse gives 0, so switching the unit with an empty field shows
            // "0".
            float typed = parse(weightEdit.getText().toString());
            weightEdit.setText(String.valueOf(Math.round(new Mass(typed, from).valueIn(to))));
            weightEdit.setSelection(weightEdit.getText().length());
        });

        new AlertDialog.Builder(activity)
                .setTitle(R.string.pref_title_weight)
                .setView(view)
                .setPositiveButton(R.string.ok_ready, (dialog, which) -> {
                    float value = parse(weightEdit.getText().toString());
                    // An empty or zero weight is not stored.
                    if (value <= 0f) return;
                    // The unit is read from the button checked when OK is pressed, so the number
                    // is stored in the unit it was shown in.
                    WeightUnit chosen = unitOf(unitsGroup.getCheckedRadioButtonId());
                    settings.setWeightUnit(chosen);
                    settings.setUserWeight(new Mass(value, chosen));
                    callback.run();
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .show();
    }

    static int unitId(WeightUnit unit) {
        return unit == WeightUnit.LB ? R.id.lbUnit : R.id.kgUnit;
    }

    /**
     * Any id other than lbUnit maps to kilograms, including -1 when no button is checked.
     */
    static WeightUnit unitOf(int checkedId) {
        return checkedId == R.id.lbUnit ? WeightUnit.LB : WeightUnit.KG;
    }

    /**
     * Surrounding spaces are trimmed first; empty or non-numeric text gives 0, which the OK
     * handler treats as no weight.
     */
    static float parse(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
