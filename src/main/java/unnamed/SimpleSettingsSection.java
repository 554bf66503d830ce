package unnamed;

import androidx.viewbinding.ViewBinding;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

/**
 * The display switches of the Settings tab: hydration shown against the drink's base value, and
 * capacities shown with decimals. Both are stored in GeneralSettings, where the Main tab and the
 * drink pages read them.
 */
public class SimpleSettingsSection implements SettingsPresenter {

    public SimpleSettingsSection(ScreenTabSettingsBinding binding) {
        binding.displayGroup.setOnCheckboxChangedListener(SimpleSettingsSection::onCheckboxChanged);
        // Shows the stored values as soon as the section is made.
        refresh(binding);
    }

    public static void onCheckboxChanged(PreferenceItemView view) {
        // Checkboxes other than these two are ignored.
        if (view.getId() == R.id.item_hydration_base) {
            // Each change is stored at once, so readers of GeneralSettings see it without a save
            // step.
            AppGraph.INSTANCE.getSettings().setValueFormat(view.isChecked());
        } else if (view.getId() == R.id.item_detailed_units) {
            AppGraph.INSTANCE.getSettings().setDetailed(view.isChecked());
        }
    }

    @Override
    public void refresh(ViewBinding viewBinding) {
        // Bindings of other screens are ignored.
        if (!(viewBinding instanceof ScreenTabSettingsBinding)) {
            return;
        }
        ScreenTabSettingsBinding binding = (ScreenTabSettingsBinding) viewBinding;
        binding.itemHydrationBase.setChecked(AppGraph.INSTANCE.getSettings().getValueFormat());
        binding.itemDetailedUnits.setChecked(AppGraph.INSTANCE.getSettings().isDetailed());
    }
}
