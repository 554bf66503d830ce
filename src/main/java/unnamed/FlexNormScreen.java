package unnamed;

import android.app.Activity;

import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

/**
 * The flex-norm page of ScreenActivity (ScreenType.PreferenceFlexNorm): a switch that starts or
 * ends the three-day reduced goal in the user settings (the goal the Main tab shows follows it),
 * and the FlexNormView chart of those days.
 */
public class FlexNormScreen extends BaseViewController<FlexNormScreenBinding> {

    public FlexNormScreen(Activity activity) {
        super(activity, FlexNormScreenBinding.inflate(activity.getLayoutInflater()));
        binding.buttonBack.setOnClickListener(v -> activity.finish());
        binding.itemFlexNorm.setOnCheckboxChangedListener(this::onSwitchChanged);
        // The page previews what the switch gives, so the chart follows the switch, not the days.
        binding.flexNormView.setMode(FlexNormMode.Activation);
        // This runs last, after the mode and listener are set, so the first draw uses the stored
        // settings.
        updateViews();
    }

    public void onSwitchChanged(PreferenceItemView view) {
        AppGraph.INSTANCE.getUserSettings().setFlexNormEnabled(view.isChecked());
        // The tap is written first. updateViews then reads isFlexNormActive back, so the switch
        // shows what the settings hold rather than the tap itself.
        updateViews();
    }

    public final void updateViews() {
        UserSettingsStore settings = AppGraph.INSTANCE.getUserSettings();
        boolean active = settings.isFlexNormActive();
        binding.itemFlexNorm.setChecked(active);
        binding.flexNormView.setEnabledFlexNorm(active);
        binding.flexNormView.setStartDate(settings.getFlexNormDateStart());
        binding.flexNormView.updateLabels(settings.getEffectiveGoal(), settings.getVolumeUnit());
    }
}
