/*
 * Builds the Notifications tab from its binding, wires each preference row to a handler, and fills
 * the rows from AppGraph.preferences in refresh. The switch, the frequency picker and the ringtone
 * picker each end in onSettingsChanged, which reschedules alarms and calls refresh, so the alarms
 * and the screen follow the stored state. refresh also runs in onResume, which picks up changes
 * made on the period screen. The ringtone row goes through the system ringtone picker and comes
 * back through onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.Notification.AlarmReceiver;

/**
 * The Notifications tab: reminders on/off, frequency, drinking period, sound, and the device
 * settings that keep reminders arriving. A change reschedules the reminders.
 */
public class NotificationsFragment extends Fragment {
    /**
     * onActivityResult matches this request code to tell the picker's answer from other results.
     */
    public static final int REQUEST_RINGTONE = 1;

    public ScreenTabNotificationBinding binding;
    public PreferenceScreenPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenTabNotificationBinding.inflate(inflater, container, false);
        binding.itemEnabled.setOnCheckboxChangedListener(this::onEnabledChanged);
        // Frequency changes apply in place through the picker's callback. Period edits happen on
        // another screen and are shown by the refresh in onResume.
        binding.itemFrequency.setOnClickListener(v ->
                FrequencyPreferences.showFrequencyPicker(requireActivity(), this::onSettingsChanged));
        binding.itemPeriod.setOnClickListener(v ->
                ScreenActivity.startScreen(requireContext(), ScreenActivity.ScreenType.PreferencePeriod));
        binding.itemRingtone.setOnClickListener(v -> pickRingtone());
        // Autostart, battery saver, notification settings and the guide: the device checks.
        presenter = new PreferenceScreenPresenter(binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // Auto-scroll starts here and stops in onPause, so the type pager only moves while the tab
        // is visible.
        binding.notificationType.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) binding.notificationType.stopAutoScroll();
    }

    /** Shows the stored state; called again when the user comes back from another screen. */
    public void refresh() {
        // There is nothing to fill before onCreateView has made the binding.
        if (binding == null) return;
        Context context = requireContext();
        AppPreferences preferences = AppGraph.preferences;
        boolean enabled = preferences.isNotificationsEnabled();
        binding.itemEnabled.setChecked(enabled);
        // The three dependent rows follow the switch, so turning reminders off greys them out on
        // this same pass.
        binding.itemFrequency.setEnabled(enabled);
        binding.itemPeriod.setEnabled(enabled);
        binding.itemRingtone.setEnabled(enabled);
        binding.itemFrequency.setDesc(FrequencyPreferences.getFrequencyTitle(context));
        binding.itemPeriod.setDesc(preferences.getFormattedTime("day_started_time", context)
                + " - " + preferences.getFormattedTime("day_finished_time", context));
        binding.itemRingtone.setDesc(ringtoneTitle(context, preferences.getSoundUri()));
        presenter.refresh(binding);
    }

    public void onEnabledChanged(PreferenceItemView view) {
        AppGraph.preferences.setNotificationsEnabled(view.isChecked());
        onSettingsChanged();
    }

    public void onSettingsChanged() {
        AlarmReceiver.rescheduleAlarms(requireContext(), true);
        refresh();
    }

    public void pickRingtone() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        String current = AppGraph.preferences.getSoundUri();
        if (current != null && !current.isEmpty()) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
        }
        startActivityForResult(intent, REQUEST_RINGTONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RINGTONE || resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // The picker allows silent, and a null picked URI means silent was chosen. It is stored as
        // an empty string, which ringtoneTitle shows as the silent text.
        AppGraph.preferences.setSoundUri(uri == null ? "" : uri.toString());
        onSettingsChanged();
    }

    /** The ringtone's own title, or the silent text when none is chosen. */
    public static String ringtoneTitle(Context context, String uri) {
        if (uri == null || uri.isEmpty()) return context.getString(com.velbetra.drinkwater.R.string.pref_ringtone_silent);
        android.media.Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
        // A URI that the system can't resolve to a ringtone is shown as the raw URI string.
        return ringtone == null ? uri : ringtone.getTitle(context);
    }
}
