/*
 * Shows a dialog for picking a drink and an amount, then records the pick. The constructor fills
 * parallel name and type-code arrays with the glass first and the other drinks after, and wires
 * the positive button to logDrink, which forwards to saveDrink. saveDrink inserts the entry and
 * passes the new id to the listener. Cancelling closes the dialog with no listener call.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

import java.util.TreeMap;

public final class AddDrinkDialog {

  public final int userId;
  public final AmountSelectedListener listener;

  public AddDrinkDialog(
      final Activity activity, final int userId, AmountSelectedListener listener) {
    this.userId = userId;
    this.listener = listener;
    // Read once, so the picker labels and the conversion of the picked value back to a Capacity
    // use the same unit.
    final UnitSystem volumeActive = AppGraph.INSTANCE.getUserSettings().getVolumeUnit();
    boolean showHidden = AppStateUtils.shouldShowHidden();
    final TreeMap<Integer, Drink> drinks =
        DrinkDatabase.getInstance().getDrinks(false, showHidden);
    // One slot longer than the map because slot 0 holds the glass. Spinner position p selects type
    // code indexes[p], so with three drinks position 2 is the second drink in the map's key order.
    String[] names = new String[drinks.size() + 1];
    final int[] indexes = new int[drinks.size() + 1];
    Drink glass = DrinkDatabase.getInstance().getDrink(DrinkType.GLASS.getIndex());
    names[0] = glass.getName(activity);
    indexes[0] = glass.getTypeCode();
    int i = 1;
    for (Drink drink : drinks.values()) {
      names[i] = drink.getName(activity);
      indexes[i] = drink.getTypeCode();
      i++;
    }
    final ArrayAdapter<String> adapter =
        new ArrayAdapter<>(activity, R.layout.spinner_item, names);
    final LayoutInflater inflater = activity.getLayoutInflater();
    final View myView = inflater.inflate(R.layout.add_history_drink_dialog, null);
    final Spinner spidrinkList = myView.findViewById(R.id.drink_list);
    final NumberPicker pickerCapacity = myView.findViewById(R.id.picker_capacity);
    final NumberPicker pickerDate = myView.findViewById(R.id.picker_date);
    String[] capacityArray = VolumePickerUtils.getCapacityLabels(activity, volumeActive);
    // The glass's capacity sets where the amount picker starts.
    int defaultCapacity = VolumePickerUtils.getPickerIndex(glass.getCapacity(), volumeActive);
    spidrinkList.setAdapter(adapter);
    pickerCapacity.setMinValue(1);
    pickerCapacity.setMaxValue(capacityArray.length);
    pickerCapacity.setDisplayedValues(capacityArray);
    pickerDate.setVisibility(View.GONE);
    // Set after the range and labels so the default is checked against the final bounds.
    pickerCapacity.setValue(defaultCapacity);
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(myView);
    builder.setPositiveButton(
        R.string.ok_ready,
        (dialog, whichButton) -> {
          // Picker and spinner are read when OK is pressed, so the last choice counts. The 1-based
          // picker value goes to getVolumeAt as is.
          final Capacity volume =
              VolumePickerUtils.getVolumeAt(
                  pickerCapacity.getValue(), volumeActive);
          logDrink(activity, indexes[spidrinkList.getSelectedItemPosition()], volume);
        });
    builder.setNegativeButton(R.string.cancel, null);
    builder.show();
  }

  /**
   * Saves the entry to the intake log for the dialog's day, then adds ad progress only for a
   * MainTabActivity when that day is today, then reports the new id.
   */
  public final void saveDrink(Activity activity, int drink, Capacity volume) {
    int id = App.getMainStore().insert(userId, drink, volume);
    if (activity instanceof MainTabActivity) {
      if (userId == DayCounter.INSTANCE.today())
        ((MainTabActivity) activity).updateAdProgress(1.0F);
    }
    listener.onResult(id);
  }

  public final void logDrink(Activity activity, int drink, Capacity volume) {
    saveDrink(activity, drink, volume);
  }

  public interface AmountSelectedListener {
    void onResult(int logId);
  }
}
