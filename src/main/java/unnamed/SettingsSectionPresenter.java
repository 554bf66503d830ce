package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * The drink-capacities section of the Settings tab: SettingsTabFragment fills drinksGroup with one
 * item per drink (tag "drink_ID"); choosing one opens that drink in the drink constructor, where its
 * capacity is changed.
 */
public class SettingsSectionPresenter implements SettingsPresenter {

    public SettingsSectionPresenter(ScreenTabSettingsBinding binding, MainTabActivity activity) {
        // Only the listener is set here; the activity is captured for as long as the group lives.
        binding.drinksGroup.setOnClickItemListener(view -> onItemClick(activity, view));
    }

    public static void onItemClick(MainTabActivity activity, View view) {
        Object tag = view.getTag();
        // Views whose tag is not a String or lacks the "drink_" prefix are ignored.
        if (tag instanceof String && ((String) tag).startsWith("drink_")) {
            // e.g. tag "drink_12" opens drink 12; a non-numeric suffix throws
            // NumberFormatException.
            activity.showDrinkConstructor(Integer.parseInt(((String) tag).substring("drink_".length())));
        }
    }

    @Override
    public void refresh(ViewBinding binding) {
        // The items themselves are rebuilt by SettingsTabFragment.rebuildViews.
    }
}
