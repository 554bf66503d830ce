package unnamed;

import androidx.viewbinding.ViewBinding;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;

/**
 * The plant-progress item of the Settings tab: it shows whether the plant progress runs, and opens
 * its page (ScreenActivity's ProgressBarInfo, ToggleActivityController) to start or stop it.
 */
public class ActivitySettingsSection implements SettingsPresenter {

    public ActivitySettingsSection(ScreenTabSettingsBinding binding, MainTabActivity activity) {
        // Only the plant-progress item reacts; other items of the group do nothing here.
        binding.activityGroup.setOnClickItemListener(view -> {
            if (view.getId() == R.id.item_plant_progress) {
                ScreenActivity.startScreen(activity, ScreenActivity.ScreenType.ProgressBarInfo);
            }
        });
        // Fills the description at once, before any later refresh.
        refresh(binding);
    }

    @Override
    public void refresh(ViewBinding viewBinding) {
        // A binding of another type is ignored, so this refresh does nothing there.
        if (!(viewBinding instanceof ScreenTabSettingsBinding)) {
            return;
        }
        ((ScreenTabSettingsBinding) viewBinding).itemPlantProgress.setDesc(
                AppGraph.INSTANCE.getPlantProgress().isActivated() ? R.string.onboarding_new_on : R.string.no);
    }
}
