/*
 * Drives the settings tab of the main screen. It routes item clicks and checkbox changes to
 * handlers, shows single-choice dialogs for language and units, and saves the chosen values into
 * app settings. The constructor registers both listeners and then calls refresh, so item
 * descriptions are filled in before the first interaction. A language choice restarts
 * MainTabActivity. A units choice updates settings and refreshes the settings fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import androidx.viewbinding.ViewBinding;

import java.text.SimpleDateFormat;

import kotlin.Triple;

public class ProfileSettingsPresenter implements SettingsPresenter {

	public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");

	public ProfileSettingsPresenter(ScreenTabSettingsBinding binding, MainTabActivity activity) {
		binding.preferences.setOnClickItemListener(view -> onItemClick(activity, binding, view));
		binding.preferences.setOnCheckboxChangedListener(view -> onCheckboxChanged(activity, binding, view));
		refresh(binding);
	}

	@Override
	public void refresh(ViewBinding viewBinding) {
		// Bindings of any other type are ignored, so the interface method can be handed any
		// ViewBinding without error.
		if (!(viewBinding instanceof ScreenTabSettingsBinding)) {
			return;
		}
		ScreenTabSettingsBinding binding = (ScreenTabSettingsBinding) viewBinding;

		updateLanguageItem(binding);
		updateUnitsItem(binding);
		hideNotice(binding);
		updateGoogleFitItem(binding);
	}

	private void onItemClick(MainTabActivity activity, ScreenTabSettingsBinding binding, View view) {
		switch (view.getId()) {
			case R.id.item_language:
				showLanguageDialog(activity);
				break;
			case R.id.item_units:
				showUnitsDialog(activity);
				break;
			case R.id.item_google_fit_install:
				// After starting the install, the item is re-read so its state matches the
				// manager's.
				ServiceLocator.INSTANCE.get(GoogleFitComponent.class).getManager().install(activity);
				updateGoogleFitItem(binding);
				break;
			case R.id.item_sync:
				ScreenActivity.startScreen(activity, ScreenActivity.ScreenType.PreferenceSync);
				break;
		}
	}

	private void onCheckboxChanged(MainTabActivity activity, ScreenTabSettingsBinding binding, PreferenceItemView view) {
		// Only the Google Fit sync checkbox is handled. The checked state decides between enable
		// and disable, and the item is then re-read from the manager, so the checkbox shows the
		// real result.
		if (view.getId() == R.id.item_google_fit_sync) {
			if (view.isChecked()) {
				ServiceLocator.INSTANCE.get(GoogleFitComponent.class).getManager().enableSync(activity);
			} else {
				ServiceLocator.INSTANCE.get(GoogleFitComponent.class).getManager().disableSync();
			}
			updateGoogleFitItem(binding);
		}
	}

	public final void showLanguageDialog(MainTabActivity activity) {
		Triple<Integer, String[], String[]> data = buildLanguageOptions(LocaleUtils.getLanguage(App.getAppContext()));
		// The first element is the preselected index and the third is the list of names shown. The
		// callback maps the chosen index back through the codes array.
		ChoiceDialogs.INSTANCE.showSingleChoice(activity, R.string.language, data.getFirst(), data.getThird(), i -> onLanguageSelected(data, i));
	}

	public final void showUnitsDialog(MainTabActivity activity) {
		String[] units = UnitLabels.getLabels(App.getAppContext());
		// The preselected position is the ordinal of the current weight unit, and the labels come
		// from UnitLabels.
		ChoiceDialogs.INSTANCE.showSingleChoice(activity, R.string.units, AppGraph.INSTANCE.getSettings().getWeightUnit().ordinal(), units,
				(i) -> onUnitsSelected(activity, i));
	}

	public static void onLanguageSelected(Triple<Integer, String[], String[]> data, int which) {
		// The index selects from the codes array, which buildLanguageOptions keeps aligned by
		// position with the names shown in the dialog.
		LocaleUtils.setLanguage(App.getAppContext(), data.getSecond()[which]);
		Intent intent = new Intent(App.getAppContext(), MainTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK is needed because the activity is started from the application context rather
		// than from an activity. CLEAR_TOP ensures the restarted screen picks up the new language.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getAppContext().startActivity(intent);
	}

	public static void onUnitsSelected(MainTabActivity activity, int which) {
		WeightUnit weightUnit = WeightUnit.Companion.fromIndex(which);
		// One dialog index chooses both a weight unit and a unit system, so the label order must
		// match both fromIndex mappings.
		UnitSystem unitSystem = UnitSystem.Companion.fromIndex(which);

		boolean update = false;
		if (AppGraph.INSTANCE.getSettings().getWeightUnit() != weightUnit) {
			AppGraph.INSTANCE.getSettings().setWeightUnit(weightUnit);
			update = true;
		}
		if (AppGraph.INSTANCE.getSettings().getUnitSystem() != unitSystem) {
			AppGraph.INSTANCE.getSettings().setUnitSystem(unitSystem);
			// Only a unit-system change triggers the drink update pass, and that pass runs on the
			// IO executor, off the calling thread.
			App.getIoExecutor().execute(ProfileSettingsPresenter::rescheduleNotifications);
			update = true;
		}

		// The fragment is refreshed only when at least one setting actually changed.
		if (update) {
			activity.getSettingsFragment().refreshItems();
			activity.getSettingsFragment().updateUnits();
		}
	}

	public static void rescheduleNotifications() {
		// Passes every preset drink, with its drink type, back to the drink manager; drinks of any
		// other kind are skipped.
		for (Drink drink : DrinkDatabase.getInstance().getDrinks().values()) {
			if (!(drink instanceof Drink.PresetDrink)) continue;
			DrinkType drinkType = ((Drink.PresetDrink) drink).getDrinkType();
			AppGraph.INSTANCE.getDrinkManager().updateDrink(drinkType, drink);
		}
	}

	/**
	 * Returns the selected index, the codes and the names, and assumes both resource arrays have
	 * the same order and length. For example, with codes ["en","de"] and lang "de" the selected
	 * index is 1. An unknown lang falls back to index 0.
	 */
	public final Triple<Integer, String[], String[]> buildLanguageOptions(String lang) {
		String[] names = App.getAppContext()
				.getResources()
				.getStringArray(R.array.language_name);
		String[] codes = App.getAppContext()
				.getResources()
				.getStringArray(R.array.language_code);
		int selected = 0;
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].equals(lang)) {
				selected = i;
				break;
			}
		}
		return new Triple<>(selected, codes, names);
	}

	public final void updateGoogleFitItem(ScreenTabSettingsBinding binding) {
		binding.itemGoogleFitSync.setEnabled(true);
		binding.googleFitGroup.setVisible(true);
		// The item is always enabled and visible, and the checkbox mirrors the manager's current
		// sync flag.
		binding.itemGoogleFitSync.setChecked(ServiceLocator.INSTANCE.get(GoogleFitComponent.class).getManager().isSyncEnabled());
	}

	public final void updateLanguageItem(ScreenTabSettingsBinding binding) {
		Triple<Integer, String[], String[]> data = buildLanguageOptions(LocaleUtils.getLanguage(App.getAppContext()));
		binding.itemLanguage.setDesc(data.getThird()[data.getFirst()]);
	}

	public final void updateUnitsItem(ScreenTabSettingsBinding binding) {
		String[] units = UnitLabels.getLabels(App.getAppContext());
		// The label is indexed by the unit system's ordinal, unlike the units dialog, which
		// preselects by weight unit.
		binding.itemUnits.setDesc(units[AppGraph.INSTANCE.getSettings().getUnitSystem()
				.ordinal()]);
	}

	public final void hideNotice(ScreenTabSettingsBinding binding) {
		binding.itemNotice.setVisible(false);
	}

}
