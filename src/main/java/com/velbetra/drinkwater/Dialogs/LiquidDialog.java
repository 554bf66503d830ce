/*
 * Shows a settings dialog where the user picks the liquid unit from a radio group and types an
 * amount for the given preference. The checked radio button's view id is itself the stored unit,
 * so it is both read back into the group and saved from it. Switching units inside the dialog only
 * rewrites the text field, and nothing is persisted until OK. OK saves the unit and amount; on a
 * real unit change it also clears today's records, sends a broadcast and asks the settings screen
 * to round and refresh its values.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.velbetra.drinkwater.Activity.SettingsActivity;
import com.velbetra.drinkwater.Database.WaterRecords;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

public class LiquidDialog {

    public static void show(final SettingsActivity handler, final Preference preference) {

        LayoutInflater inflater = LayoutInflater.from(handler);
        View view = inflater.inflate(R.layout.liquid_unit_layout, null);

        final EditText valueEdit = (EditText) view.findViewById(R.id.valueEdit);
        final RadioGroup unitsGroup = (RadioGroup) view.findViewById(R.id.unitsGroup);

        int unitId = PreferencesHelper.instance().getLiquidUnit();
        valueEdit.setText(PreferencesHelper.instance().getLiquidValue(unitId, preference.getKey(), "500"));
        // Places the cursor after the prefilled text so typing appends to it.
        valueEdit.setSelection(valueEdit.getText().length());
        // Numeric input keeps the field to digits or empty, which the empty check in the OK
        // handler relies on.
        valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        unitsGroup.check(unitId);

        // Switching the radio button converts the typed amount right away; today's records are
        // cleared only when OK saves another unit.
        unitsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                String currentValue = valueEdit.getText().toString();
                int convertedWeight = 0;

                try {
                    PreferencesHelper.instance();
                    // convertValue gets the newly checked unit id. If the text cannot be parsed it
                    // throws, the catch leaves convertedWeight at 0, and the field ends up showing
                    // "0".
                    convertedWeight = PreferencesHelper.convertValue(currentValue, checkedId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Millilitre results are rounded up to the next multiple of ten: 473 becomes
                // ceil(47.3) * 10 = 480, while an exact 470 stays 470.
                if (checkedId == R.id.mlUnit) {
                    convertedWeight = (int) (Math.ceil(convertedWeight / 10.0d) * 10.0d);
                }

                valueEdit.setText(String.valueOf(convertedWeight));
                valueEdit.setSelection(valueEdit.getText().length());

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(handler);
        builder.setTitle(preference.getTitle());
        builder.setPositiveButton(R.string.ok_ready, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int unitId = unitsGroup.getCheckedRadioButtonId();
                // Read before setLiquidUnit overwrites it, because the change check below needs
                // the old unit.
                int previousUnitId = PreferencesHelper.instance().getLiquidUnit();
                PreferencesHelper.instance().setLiquidUnit(unitId);


                String newValue = valueEdit.getText().toString();
                // A cleared field is saved as "0" rather than as an empty string.
                if (newValue.isEmpty()) {
                    newValue = "0";
                }

                PreferencesHelper.instance().setLiquidValue(unitId, preference.getKey(), newValue);
                if (previousUnitId != unitId) {
                    clearDBwhileSwapUnit(handler);           /* Clear db if Change units else then actual on this day*/
                    handler.sendBroadcast(new Intent("Main.NOTIFICATION"));
                    if (unitId == R.id.mlUnit) {
                        handler.roundLiquidValues();
                    }
                }
                // These refreshes run on every OK, even when only the amount changed.
                handler.updateGoals();
                handler.updateCapacities();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    private static void clearDBwhileSwapUnit(Context context) {
        WaterRecords waterDB = new WaterRecords(context);
        // The database has to be opened writable before removeLastDay and released with destroy
        // afterwards.
        waterDB.initWritable();
        waterDB.removeLastDay(PreferencesHelper.instance().getCurrentDay());
        waterDB.destroy();

    }

}
