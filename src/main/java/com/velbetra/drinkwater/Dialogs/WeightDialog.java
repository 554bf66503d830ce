/*
 * Edits the user's weight from a settings preference. A dialog with a numeric field and a unit
 * radio group is prefilled from PreferencesHelper, and switching units converts the typed value in
 * place. OK saves the unit and weight, updates the preference summary and has the settings
 * activity recompute goals.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.velbetra.drinkwater.Activity.SettingsActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public class WeightDialog {
    public static void show(final SettingsActivity handler, final Preference preference) {
        View view = LayoutInflater.from(handler).inflate(R.layout.weight_unit_layout, null);

        final EditText weightEdit = (EditText) view.findViewById(R.id.valueEdit);

        // Weight unit ids double as radio button view ids: the stored value is checked directly,
        // and the checked id is saved back.
        int unitId = PreferencesHelper.instance().getWeightUnit();

        weightEdit.setText(PreferencesHelper.instance().getWeight(unitId));
        weightEdit.setSelection(weightEdit.getText().length());
        // TYPE_CLASS_NUMBER without the decimal or signed flags accepts digits only.
        weightEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        final RadioGroup weightUnits = (RadioGroup) view.findViewById(R.id.unitsGroup);
        // The group is set before the listener is attached, so this initial check triggers no
        // conversion.
        weightUnits.clearCheck();
        weightUnits.check(unitId);
        weightUnits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String currentWeight = weightEdit.getText().toString();
                int convertedWeight = 0;
                try {
                    // Converts the current text to the newly checked unit; if parsing throws
                    // NumberFormatException, for example on an empty field, the field shows 0.
                    convertedWeight = PreferencesHelper.instance().convertValue(currentWeight, checkedId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                weightEdit.setText(String.valueOf(convertedWeight));
                weightEdit.setSelection(weightEdit.getText().length());
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(handler);
        builder.setTitle(preference.getTitle());
        builder.setPositiveButton(R.string.ok_ready, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int unitId = weightUnits.getCheckedRadioButtonId();
                // The unit is saved before the name lookup below, which takes no unit argument.
                PreferencesHelper.instance().setWeightUnit(unitId);

                String unitName = handler.getString(PreferencesHelper.instance().getWeightUnitNameId());
                String newValue = weightEdit.getText().toString();
                // An empty field is saved as "0", and the summary then reads 0 followed by the
                // unit name.
                if (newValue.isEmpty()) {
                    newValue = "0";
                }
                PreferencesHelper.instance().setWeight(unitId, newValue);
                preference.setSummary(String.format("%s %s", newValue, unitName));
                handler.updateGoals();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }
}
