/*
 * Shows a dialog for one drink with a volume picker and saves the picked volume back to the drink
 * database. showReminderById looks the drink up and does nothing if the lookup gives null.
 * showReminder fills the picker with the display values for the current unit system, wires OK to
 * saveReminder, and, when an action is given, wires cancel to runAndDismiss. Both button handlers
 * dismiss the dialog themselves.
 */
package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

public final class ReminderDialogs {

    public static void saveReminder(final VolumePickerBinding binding,
                                    final UnitSystem units,
                                    final Drink drink,
                                    final ChangeCallback runnable,
                                    final DialogBuilder<?> builder,
                                    View view) {
        final UnitSystem globalUnits = AppGraph.INSTANCE.getSettings().getUnitSystem();
        // The picker value ranges from 1 to the number of options, as set in showReminder.
        final Capacity pickerCapacity = VolumeOptions.capacityAt(binding.picker.getValue(), units);
        // Both capacities are converted to the app-wide unit system before comparing, so a volume
        // that differs only in units is not treated as a change.
        final boolean needUpdate = drink.getCapacity().convert(globalUnits) != pickerCapacity.convert(globalUnits);
        if (needUpdate) {
            // Only the capacity changes; the type code and both percentages are copied from the
            // existing drink.
            Drink updatedDrink = ItemUtilsKt.withAmounts(
                    drink,
                    drink.getTypeCode(),
                    drink.getHydrationPercent(),
                    drink.getAlternativePercent(),
                    pickerCapacity
            );
            // Stores the drink under its type code, then reports the change for that code.
            DrinkDatabase.getInstance().getDrinks().put(updatedDrink.getTypeCode(), updatedDrink);
            DrinkDatabase.getInstance().notifyDrinkChanged(drink.getTypeCode());
        }
        // The change callback runs even when nothing was saved.
        if (runnable != null) {
            runnable.onChanged();
        }
        builder.dismiss();
    }

    public static void runAndDismiss(final Runnable action, final DialogBuilder<?> builder, final View view) {
        action.run();
        builder.dismiss();
    }

    public static void showReminderById(final MainTabActivity context, final int drinkId, final ChangeCallback runnable, final Runnable action) {
        final Drink drink = DrinkDatabase.getInstance().m(drinkId);
        if (drink == null) {
            return;
        }
        showReminder(context, drink, runnable, action);
    }

    public static void showReminder(final MainTabActivity context, final Drink drink, final ChangeCallback runnable, final Runnable action) {
        final VolumePickerBinding binding = VolumePickerBinding.inflate(context.getLayoutInflater());
        final DialogBuilder<?> builder = new DialogBuilder<>(context, binding);
        builder.setTitle(drink.getName(context));
        final AppGraph appGraph = AppGraph.INSTANCE;
        UnitSystem units = appGraph.getSettings().getUnitSystem();
        final String description = drink.getDescription(context, units, appGraph.getSettings().getValueFormat(), false);
        // An empty description leaves the dialog without a message.
        if (!description.isEmpty()) {
            builder.setMessage(description);
        }
        builder.setPositiveText(R.string.ok_good);
        final String[] values = VolumeOptions.getDisplayValues(context, units);
        final int indexOf = VolumeOptions.indexOf(drink.getCapacity(), units);
        // The range 1 to values.length lines up with the displayed values array, so picker value 1
        // shows the first entry.
        binding.picker.setMinValue(1);
        binding.picker.setMaxValue(values.length);
        binding.picker.setDisplayedValues(values);
        binding.picker.setValue(indexOf);
        builder.setPositiveText(R.string.ok_good);
        builder.setOnPositiveClick(view -> saveReminder(binding, units, drink, runnable, builder, view));
        builder.setNegativeText(R.string.cancel);
        // Without an action, no negative click handler is set here.
        if (action != null) {
            builder.setOnNegativeClick(view -> runAndDismiss(action, builder, view));
        }
        builder.show();
    }
}
