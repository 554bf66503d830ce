package unnamed;

import android.content.Intent;
import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import java.text.SimpleDateFormat;

/**
 * Presenter for the profile settings list. It wires the item and checkbox listeners, opens the
 * language and units dialogs, and keeps each item's summary text in step with the stored settings.
 */
public class ProfileSettingsPresenter implements SettingsBinder {

	public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");

	public ProfileSettingsPresenter(SettingsBinding binding, MainTabActivity activity) {
		// Listeners are attached before the first bind, so a click can never reach a binding that
		// has not been registered.
		binding.preferences.setOnClickItemListener(view -> onItemClick(activity, binding, view));
		binding.preferences.setOnCheckboxChangedListener(view -> onCheckboxChanged(activity, binding, view));
		bind(binding);
	}

	@Override
	public void bind(vj1 viewBinding) {
		if (!(viewBinding instanceof SettingsBinding)) {
			return;
		}
		SettingsBinding binding = (SettingsBinding) viewBinding;

		updateLanguageItem(binding);
		updateUnitsItem(binding);
		hideNotice(binding);
		updateGoogleFitItem(binding);
	}

	private void onItemClick(MainTabActivity activity, SettingsBinding binding, View view) {
		switch (view.getId()) {
			case R.id.item_language:
				showLanguageDialog(activity);
				break;
			case R.id.item_units:
				showUnitsDialog(activity);
				break;
			case R.id.item_google_fit_install:
				// The item is refreshed right after install so the sync checkbox shows the
				// manager's current state.
				Components.registry.get(GoogleFitComponent.class).getManager().install(activity);
				updateGoogleFitItem(binding);
				break;
			case R.id.item_sync:
				ScreenActivity.startScreen(activity, ScreenActivity.ScreenType.PreferenceSync);
				break;
		}
	}

	private void onCheckboxChanged(MainTabActivity activity, SettingsBinding binding, PreferenceItemView view) {
		if (view.getId() == R.id.item_google_fit_sync) {
			if (view.isChecked()) {
				Components.registry.get(GoogleFitComponent.class).getManager().enableSync(activity);
			} else {
				Components.registry.get(GoogleFitComponent.class).getManager().disableSync();
			}
			// The checkbox is re-read from the manager after toggling, so the UI shows the
			// manager's sync state, not just the user's tap.
			updateGoogleFitItem(binding);
		}
	}

	public final void showLanguageDialog(MainTabActivity activity) {
		// In the triple, first is the preselected index, second holds the language codes and third
		// the display names. The dialog shows names, and the selection indexes into codes.
		ValueTriple<Integer, String[], String[]> data = buildLanguageOptions(LocaleHelper.getLanguage(App.getAppContext()));
		ChoiceDialogs.INSTANCE.showSingleChoice(activity, R.string.language, data.first(), data.third(), i -> onLanguageSelected(data, i));
	}

	public final void showUnitsDialog(MainTabActivity activity) {
		String[] units = UnitLabels.getLabels(App.getAppContext());
		// The dialog preselects by the weight unit ordinal, while updateUnitsItem labels by the
		// unit system ordinal. Both enums must keep the same order as the unit labels.
		ChoiceDialogs.INSTANCE.showSingleChoice(activity, R.string.units, AppGraph.INSTANCE.getSettings().getWeightUnit().ordinal(), units,
				(i) -> onUnitsSelected(activity, i));
	}

	public static void onLanguageSelected(ValueTriple<Integer, String[], String[]> data, int which) {
		LocaleHelper.setLanguage(App.getAppContext(), data.second()[which]);
		Intent intent = new Intent(App.getAppContext(), MainTabActivity.class);
		// The app context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK here.
		// CLEAR_TOP restarts MainTabActivity so the new locale takes effect.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getAppContext().startActivity(intent);
	}

	public static void onUnitsSelected(MainTabActivity activity, int which) {
		// One dialog index picks both enums. Index i must mean the same choice in WeightUnit,
		// UnitSystem and the label array.
		WeightUnit weightUnit = WeightUnit.Companion.fromIndex(which);
		UnitSystem unitSystem = UnitSystem.Companion.fromIndex(which);

		boolean update = false;
		if (AppGraph.INSTANCE.getSettings().getWeightUnit() != weightUnit) {
			AppGraph.INSTANCE.getSettings().setWeightUnit(weightUnit);
			update = true;
		}
		if (AppGraph.INSTANCE.getSettings().getUnitSystem() != unitSystem) {
			AppGraph.INSTANCE.getSettings().setUnitSystem(unitSystem);
			// Notifications are rebuilt off the main thread, and only when the unit system
			// actually changed.
			App.getIoExecutor().execute(ProfileSettingsPresenter::rescheduleNotifications);
			update = true;
		}

		// The fragment is refreshed only if a setting changed, so picking the current choice again
		// does nothing.
		if (update) {
			activity.getSettingsFragment().refresh();
			activity.getSettingsFragment().updateUnits();
		}
	}

	public static void rescheduleNotifications() {
		for (Drink drink : DrinkDatabase.getInstance().getDrinks().values()) {
			// Only preset drinks carry a DrinkType, so other drinks are skipped.
			if (!(drink instanceof Drink.PresetDrink)) continue;
			DrinkType drinkType = ((Drink.PresetDrink) drink).getDrinkType();
			AppGraph.INSTANCE.getDrinkManager().updateDrink(drinkType, drink);
		}
	}

	/**
	 * The language_name and language_code arrays must be parallel. An unknown or missing code
	 * falls back to index 0. For example, codes {"en","de"} with lang "de" gives selected 1.
	 */
	public final ValueTriple<Integer, String[], String[]> buildLanguageOptions(String lang) {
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
		return new ValueTriple<>(selected, codes, names);
	}

	public final void updateGoogleFitItem(SettingsBinding binding) {
		// The sync item is always enabled and the group always shown. Only the checked state comes
		// from the manager.
		binding.itemGoogleFitSync.setEnabled(true);
		binding.googleFitGroup.setVisible(true);
		binding.itemGoogleFitSync.setChecked(Components.registry.get(GoogleFitComponent.class).getManager().isSyncEnabled());
	}

	public final void updateLanguageItem(SettingsBinding binding) {
		ValueTriple<Integer, String[], String[]> data = buildLanguageOptions(LocaleHelper.getLanguage(App.getAppContext()));
		binding.itemLanguage.setDesc(data.third()[data.first()]);
	}

	public final void updateUnitsItem(SettingsBinding binding) {
		String[] units = UnitLabels.getLabels(App.getAppContext());
		binding.itemUnits.setDesc(units[AppGraph.INSTANCE.getSettings().getUnitSystem()
				.ordinal()]);
	}

	public final void hideNotice(SettingsBinding binding) {
		binding.itemNotice.setVisible(false);
	}

}
