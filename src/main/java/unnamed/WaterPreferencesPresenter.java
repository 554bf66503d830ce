/*
 * Runs the water settings screen from the user settings held by AppGraph. The constructor wires up
 * item clicks and checkbox changes, then fills the screen with refresh, which writes the checked
 * and enabled states and every item description. Clicks open dialogs or screens whose callbacks
 * redraw only the affected description. Turning the water calculator on recomputes both goals from
 * gender, weight and body type. The presenter holds no state of its own.
 */
package unnamed;

import android.view.View;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

public class WaterPreferencesPresenter implements SettingsPresenter {

    /**
     * The listener lambdas capture binding and activity. refresh runs last, so the screen shows
     * the current settings straight away.
     */
    public WaterPreferencesPresenter(ScreenTabSettingsBinding binding, MainTabActivity activity) {
        binding.preferenceItems.setOnClickItemListener(view -> onItemClick(activity, binding, view));
        binding.preferenceItems.setOnCheckboxChangedListener(v -> this.onCheckboxChanged(binding, v));
        refresh(binding);
    }

    @Override
    public void refresh(ViewBinding binding) {
        // Any other ViewBinding type leaves the screen untouched.
        if (!(binding instanceof ScreenTabSettingsBinding settingsBinding)) {
            return;
        }
        boolean isWatterCalculatorEnabled = AppGraph.INSTANCE.getUserSettings().isWaterCalculatorEnabled();
        settingsBinding.itemWaterCalculator.setChecked(isWatterCalculatorEnabled);
        // While the calculator is on, both goal items are disabled, because recalculateGoals
        // writes those values.
        settingsBinding.itemDailyGoal.setEnabled(!isWatterCalculatorEnabled);
        settingsBinding.itemActiveDay.setEnabled(!isWatterCalculatorEnabled);
        settingsBinding.itemFlexNorm.setDesc(AppGraph.INSTANCE.getUserSettings().isFlexNormActive() ?
                R.string.onboarding_new_on : R.string.no);
        updateGoalDesc(settingsBinding, GoalType.DAILY_GOAL);
        updateGoalDesc(settingsBinding, GoalType.ACTIVE_DAY);

        boolean isCaffeineAffected = AppGraph.INSTANCE.getUserSettings().isCaffeineAffected();
        settingsBinding.itemCaffeine.setDesc(isCaffeineAffected ?
                R.string.caffeine_affected : R.string.caffeine_not_affected);
        updateGenderDesc(settingsBinding);
        updateWaterCalculatorDesc(settingsBinding);
        updateBodyTypeDesc(settingsBinding);
    }


    private void onItemClick(MainTabActivity activity, ScreenTabSettingsBinding binding, View itemView) {
        // Unlisted ids do nothing. The daily goal goes through GoalDialogs, and the active day
        // through GoalDialog with ACTIVE_DAY; each callback redraws only its own description.
        switch (itemView.getId()) {
            case R.id.item_daily_goal:
                GoalDialogs.showGoalDialog(activity, () -> updateDailyGoalDesc(binding));
                break;
            case R.id.item_active_day:
                GoalDialog.showGoalDialog(activity, GoalType.ACTIVE_DAY, () -> updateActiveDayDesc(binding));
                break;
            case R.id.item_sex:
                showGenderDialog(activity);
                break;
            case R.id.item_weight:
                // A weight change redraws the weight text and notifies the settings fragment.
                WeightDialog.show(activity, () -> refreshWeight(binding, activity));
                break;
            case R.id.item_caffeine:
                // Caffeine text is set only inside refresh, so the whole view is bound again.
                CaffeineDialog.show(activity, -1, () -> rebindView(binding));
                break;
            case R.id.item_body_type:
                showBodyTypeDialog(activity);
                break;
            case R.id.item_flex_norm:
                ScreenActivity.startScreen(activity, ScreenActivity.ScreenType.PreferenceFlexNorm);
                break;

        }
    }

    private void onCheckboxChanged(ScreenTabSettingsBinding binding, PreferenceItemView itemView) {
        // Only the water calculator item responds; other checkbox ids are ignored.
        switch (itemView.getId()) {
            case R.id.item_water_calculator: {
                setWaterCalculatorEnabled(binding, itemView.isChecked());
                break;
            }
        }
    }

    private void refreshWeight(ScreenTabSettingsBinding binding, MainTabActivity activity) {
        updateWaterCalculatorDesc(binding);
        activity.getSettingsFragment().onSettingsChanged();
    }

    public static void setGender(MainTabActivity activity, int I) {
        Gender gender = Gender.values()[I];
        AppGraph.INSTANCE.getUserSettings().setGender(gender);
        activity.getSettingsFragment().onSettingsChanged();
        activity.getSettingsFragment().onProfileChanged();
    }

    /**
     * Follows the same index rule, against BodyType.values() and the titles from
     * BodyType.Companion.getTitles.
     */
    public static void setBodyType(MainTabActivity activity, int I) {
        BodyType bodyType = BodyType.values()[I];
        AppGraph.INSTANCE.getUserSettings().setBodyType(bodyType);
        activity.getSettingsFragment().onSettingsChanged();
        activity.getSettingsFragment().onProfileChanged();
    }

    public final void showGenderDialog(MainTabActivity activity) {
        String[] items = activity.getResources().getStringArray(R.array.pref_gender_list_titles);
        // The ordinal of the current gender preselects the matching row.
        ChoiceDialogs.INSTANCE.show(
                activity,
                R.string.pref_title_gender,
                AppGraph.INSTANCE.getUserSettings().getGender().ordinal(),
                items,
                which -> setGender(activity, which)
        );
    }

    private void updateDailyGoalDesc(ScreenTabSettingsBinding binding) {
        updateGoalDesc(binding, GoalType.DAILY_GOAL);
    }

    private void updateActiveDayDesc(ScreenTabSettingsBinding binding) {
        updateGoalDesc(binding, GoalType.ACTIVE_DAY);
    }

    private void rebindView(ScreenTabSettingsBinding binding) {
        refresh(binding);
    }

    public final void showBodyTypeDialog(MainTabActivity activity) {

        // Body type titles come from BodyType itself; gender titles come from a resource array.
        String[] items = BodyType.Companion.getTitles(activity);

        ChoiceDialogs.INSTANCE.show(
                activity,
                R.string.onboarding_new_settings_body_type,
                AppGraph.INSTANCE.getUserSettings().getBodyType().ordinal(),
                items,
                which -> setBodyType(activity, which)
        );
    }

    public void recalculateGoals(ScreenTabSettingsBinding binding) {

        // With the calculator off, the stored goals stay as the user set them.
        if (!AppGraph.INSTANCE.getUserSettings().isWaterCalculatorEnabled()) {
            return;
        }

        Gender gender = AppGraph.INSTANCE.getUserSettings().getGender();
        Mass weight = AppGraph.INSTANCE.getUserSettings().getUserWeight();
        BodyType bodyType = AppGraph.INSTANCE.getUserSettings().getBodyType();

        Capacity daily = GoalCalculator.INSTANCE.calculateDailyGoal(gender, weight, bodyType);
        Capacity activeDay = GoalCalculator.INSTANCE.calculateActiveDayGoal(gender, weight, bodyType);

        // Both goals are saved before refresh, so the redraw shows the new values.
        saveGoal(GoalType.DAILY_GOAL, daily);
        saveGoal(GoalType.ACTIVE_DAY, activeDay);

        refresh(binding);
    }


    public final void setWaterCalculatorEnabled(ScreenTabSettingsBinding binding, boolean enabled) {
        // The flag is stored first because recalculateGoals reads it back: with enabled true, its
        // early-return check passes and the goals are recomputed, and that path calls refresh
        // itself.
        AppGraph.INSTANCE.getUserSettings().setWaterCalculatorEnabled(enabled);
        // Reports the new value through the provider registered for ProviderHolder.
        ServiceLocator.instance
                .get(ProviderHolder.class)
                .getProvider()
                .logWaterCalculator(enabled);

        if (enabled) {
            recalculateGoals(binding);
        } else {
            refresh(binding);
        }
    }


    public final void saveGoal(GoalType type, Capacity value) {
        // Every type other than DAILY_GOAL writes the active-day volume.
        if (type == GoalType.DAILY_GOAL) {
            AppGraph.INSTANCE.getUserSettings().setVolumeDailyGoal(value);
        } else {
            AppGraph.INSTANCE.getUserSettings().setActiveVolume(value);
        }
    }

    public final void updateBodyTypeDesc(ScreenTabSettingsBinding binding) {
        BodyType bodyType = AppGraph.INSTANCE.getUserSettings().getBodyType();
        binding.itemBodyType.setDesc(bodyType.getTitle());
    }

    public final void updateGoalDesc(ScreenTabSettingsBinding binding, GoalType type) {

        // The label and the value both come from the current volume unit, which is read from
        // settings twice.
        String unitName = AppGraph.INSTANCE.getUserSettings()
                .getVolumeUnit()
                .getLabel(App.getAppContext());

        UnitSystem unitSystem = AppGraph.INSTANCE.getUserSettings().getVolumeUnit();

        if (type == GoalType.ACTIVE_DAY) {

            Capacity activeDayGoal =
                    AppGraph.INSTANCE.getUserSettings().getActiveVolume();

            // Rounded to a whole unit and formatted with Locale.US, so a stored 1999.6 shows as
            // "2000" followed by the label.
            int value = Math.round(activeDayGoal.valueIn(unitSystem));
            binding.itemActiveDay.setDesc(String.format(Locale.US, "%d %s", value, unitName));

        } else {

            Capacity dailyGoal =
                    AppGraph.INSTANCE.getUserSettings().getVolumeDailyGoal();

            int value = Math.round(dailyGoal.valueIn(unitSystem));
            binding.itemDailyGoal.setDesc(String.format(Locale.US, "%d %s", value, unitName));
        }
    }

    public final void updateGenderDesc(ScreenTabSettingsBinding binding) {
        Gender gender = AppGraph.INSTANCE.getUserSettings().getGender();
        // Any value other than Female or Male shows the literal "Unknown", which is not a string
        // resource.
        String value = gender == Gender.Female ? App.getAppContext().getString(R.string.pref_gender_list_female) : gender == Gender.Male ?App.getAppContext().getString(R.string.pref_gender_list_male):"Unknown";
        binding.itemSex.setDesc(value);
    }

    public final void updateWaterCalculatorDesc(ScreenTabSettingsBinding binding) {
        WeightUnit unit = AppGraph.INSTANCE.getUserSettings().getWeightUnit();
        Mass weight = AppGraph.INSTANCE.getUserSettings().getUserWeight();
        // The weight is converted to the chosen weight unit and printed unrounded, so 70.5 shows
        // as "70.5".
        binding.itemWeight.setDesc(String.valueOf(weight.valueIn(unit)));
    }
}
