/*
 * Shows a dialog for editing either the daily goal or the active-day volume, then stores the typed
 * number. showGoalDialog fills the field from the stored setting in the current volume unit and
 * sends the OK button to saveGoalInput. saveGoalInput checks the input, saves it and calls the
 * refresh callback. Cancelling leaves the settings unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.velbetra.drinkwater.R;

public class GoalDialog {

    public static void showGoalDialog(final Activity activity, final GoalType goalType, final RefreshCallback refresh) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutId = R.layout.liquid_unit_layout;
        View dialogView = inflater.inflate(layoutId, null);

        final EditText valueField = dialogView.findViewById(R.id.valueEdit);

        // Every goal type other than DAILY_GOAL reads the active-day volume.
        GoalType cGoalType = GoalType.DAILY_GOAL;
        Capacity cDailyValue;


        cDailyValue = goalType == cGoalType ? AppGraph.INSTANCE.getUserSettings().getVolumeDailyGoal() : AppGraph.INSTANCE.getUserSettings().getActiveVolume();
        // The stored capacity is converted to the current volume unit and rounded, so 1999.6 shows
        // as 2000.
        valueField.setText(String.valueOf(Math.round(cDailyValue.valueIn(AppGraph.INSTANCE.getUserSettings().getVolumeUnit()))));
        valueField.setSelection(valueField.getText().length());
        valueField.setInputType(InputType.TYPE_CLASS_NUMBER);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(goalType == cGoalType ? R.string.daily_goal : R.string.pref_title_active_day);

        builder.setPositiveButton(R.string.ok_ready, (dialogInterface, i) ->
                saveGoalInput(valueField, goalType, refresh, dialogInterface, i)
        );
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();

        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void saveGoalInput(EditText valueField, GoalType goalType, RefreshCallback refresh, DialogInterface dialog, int i) {
        String dailyValueStr = valueField.getText().toString().trim();

        if (dailyValueStr.isEmpty()) return;

        int dailyValue;

        // Non-numeric text, or digits beyond the int range such as 3000000000, make parseInt
        // throw; the stack trace is printed and nothing is saved.
        try {
            dailyValue = Integer.parseInt(dailyValueStr);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (dailyValue <= 0) {
            return;
        }

        // The number is read in the same unit the field was filled in, so the value round-trips
        // with the prefill.
        Capacity newDailyValue = new Capacity(dailyValue, AppGraph.INSTANCE.getUserSettings().getVolumeUnit());

        if (goalType == GoalType.DAILY_GOAL) {
            AppGraph.INSTANCE.getUserSettings().setVolumeDailyGoal(newDailyValue);
        } else {
            AppGraph.INSTANCE.getUserSettings().setActiveVolume(newDailyValue);
        }
        // Runs only after a successful save; empty, invalid or non-positive input returns earlier.
        refresh.onRefresh();
    }
}
