package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

public class GoalDialogs {

	/**
	 * Called when a daily goal is chosen.
	 * @param picker The number picker
	 * @param units The units in use
	 * @param palette The daily goal before the change
	 * @param callback Our callback
	 * @param dialog The dialog
	 * @param choice The clicked button
	 */
	public static void onGoalPicked(
	                          NumberPicker picker,
							  UnitSystem units,
							  Capacity palette,
							  GoalCallback callback,
							  DialogInterface dialog,
							  int choice) {

		// convert the picker position back to a goal amount
		int picked = picker.getValue();
		// Picker values are 1-based positions into the labels built by PickerUnits.displayValues.
		Capacity newPalette = PickerUnits.fromPickerValue(picked, units);

		DayStats dayStats = AppGraph.INSTANCE.getDayStats();
		UnitSystem unitSystem = dayStats.getVolumeUnit();
		// The goal is stored and the callback fired only when the value differs, so pressing OK
		// unchanged does nothing.
		if (newPalette.valueIn(unitSystem) !=
				palette.valueIn(unitSystem)) {
			dayStats.setVolumeDailyGoal(newPalette);
			callback.onGoalChanged();
		}

	}

	/**
	 * Shows the dialog for selecting a daily goal
	 * @param activity The current UI context
	 * @param callback Notified when the goal changes
	 */
	public static void showGoalDialog(Activity activity, GoalCallback callback) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View goalView =
				inflater.inflate(R.layout.daily_goal_layout, null);
		NumberPicker picker = goalView.findViewById(R.id.numberPickerInt);

		TextView unitView = goalView.findViewById(R.id.unit_name);
		UnitSystem units = AppGraph.INSTANCE.getDayStats().getVolumeUnit();
		unitView.setText(units.getLabel(activity));

		Capacity palette = AppGraph.INSTANCE.getDayStats().getVolumeDailyGoal();
		String[] choices = PickerUnits.displayValues(activity, units);
		int selected = PickerUnits.toPickerValue(palette, units);
		// The range runs from 1 to the number of labels, matching the positions returned by
		// toPickerValue.
		picker.setMinValue(1);
		picker.setMaxValue(choices.length);
		picker.setDisplayedValues(choices);
		// The range and labels are set before the value, so the selection lands inside the final
		// range.
		picker.setValue(selected);

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
		alertBuilder.setTitle(R.string.daily_goal);
		// The lambda captures the picker, units and goal as they were when the dialog was built.
		alertBuilder.setPositiveButton(R.string.ok_ready, (d, choice) ->
			onGoalPicked(
					picker,
					units,
					palette,
					callback,
					d,
					choice
			));
		// A null listener means Cancel only dismisses the dialog and leaves the goal untouched.
		alertBuilder.setNegativeButton(R.string.cancel, null);
		alertBuilder.setCancelable(true);
		AlertDialog dialog = alertBuilder.create();
		dialog.setView(goalView);
		dialog.show();
	}

}
