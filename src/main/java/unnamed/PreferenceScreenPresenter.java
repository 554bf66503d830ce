/*
 * Presenter for the notification settings tab. The constructor wires the permission group's
 * checkbox and item-click listeners, then fills the three checkboxes. refresh reads
 * battery-optimization, autostart and notification-enabled states back into the items. A checkbox
 * change opens the matching system screen instead of storing the value, so the shown state is
 * correct only after refresh runs again.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

public class PreferenceScreenPresenter implements SettingsPresenter {

    public PreferenceScreenPresenter(ScreenTabNotificationBinding b) {
        // Field initializers run before the constructor body, so both listener fields are already
        // non-null here.
        b.groupPermission.setOnCheckboxChangedListener(checkboxListener);
        b.groupPermission.setOnClickItemListener(clickListener);
        this.refresh(b);
    }

    @Override
    public void refresh(ViewBinding binding) {
        // Bindings of any other type are ignored, making this a no-op for other screens.
        if (!(binding instanceof ScreenTabNotificationBinding)) {
            return;
        }

        ScreenTabNotificationBinding b = (ScreenTabNotificationBinding) binding;

        boolean isBatterySaverEnabled = SystemSettings.isIgnoringBatteryOptimizations2();
        boolean isNotificationAccessGranted = SystemSettings.areNotificationsEnabled(b.getRoot().getContext());
        b.itemBatterySaver.setChecked(isBatterySaverEnabled);
        b.itemAutostart.setChecked(AppGraph.instance.getSettings().isAutostartEnabled());
        b.itemCheckSettings.setChecked(isNotificationAccessGranted);
    }

    public final PreferenceItemView.OnCheckboxChangedListener checkboxListener = view -> onCheckboxChanged(view);
    public static void onCheckboxChanged(PreferenceItemView view) {
        switch (view.getId()) {
            case R.id.item_autostart_preference:
                AutostartHelper.INSTANCE.open(view.getContext());
                AppGraph.instance.getSettings().onAutostartChanged();
                break;
            case R.id.item_battery_saver:
                // A checked box asks the system to exempt the app; an unchecked one opens the
                // battery optimization settings instead.
                if (view.isChecked()) {
                    SystemSettings.requestIgnoreBatteryOptimizations();
                } else {
                    SystemSettings.openBatteryOptimizationSettings();
                }
                break;
            case R.id.item_check_settings_notify:
                SystemSettings.openAppDetailsSettings();
                break;
        }
    }

    public final View.OnClickListener clickListener = view -> onFaqClick(view);
    /**
     * Only the FAQ item reacts; clicks on other item ids are ignored.
     */
    public static void onFaqClick(View view) {
        switch (view.getId()) {
            case R.id.item_faq:
                ScreenActivity.startDeviceNotificationGuide(App.getAppContext(), false);
                break;
        }
    }

}
