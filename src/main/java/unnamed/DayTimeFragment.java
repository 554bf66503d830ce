/*
 * Lets the user set the day's start and finish times, each through a 24-hour TimePickerDialog, and
 * saves each choice to preferences as an "H:mm" string. Every save refreshes the two labels and
 * redraws the progress arc. The calendar field is shared scratch state: parseTime writes it, and
 * showTimePicker and updateProgress read it right after, so each read must follow the matching
 * parseTime call. The notifications button asks for the POST_NOTIFICATIONS permission and then
 * moves on with proceed().
 */
package unnamed;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen where the user picks the day's start and finish times, stored as "H:mm" strings under
 * "day_started_time" and "day_finished_time" in the reminder preferences.
 */
public final class DayTimeFragment extends BaseFragment {

    /**
     * Shows a toast only when the permission is granted; a denial does nothing.
     */
    public static final void onPermissionResult(DayTimeFragment fragment, Boolean isGranted) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted) {
            Toast.makeText(fragment.getActivity(), "Permission Granted. Thank you!", Toast.LENGTH_SHORT).show();
        }
    }

    public DayTimeBinding binding;
    /**
     * The preferences are fetched from AppGraph on the first getPrefs call and reused after that.
     */
    public final Lazy<AppPreferences> prefsLazy = LazyKt.lazy(() -> AppGraph.INSTANCE.getPreferences());
    /**
     * "HH:mm" still parses the single-digit hours that onTimeSet writes, such as "7:05".
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Starts at the current time. It keeps the last time parsed successfully, so a failed parse
     * leaves the previous value in place.
     */
    public final Calendar calendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        DayTimeBinding viewBinding = DayTimeBinding.inflate(inflater, container, false);
        binding = viewBinding;
        // Fills both labels from the stored values before any listener is attached. updateProgress
        // below then draws the arc from the same values.
        updateTimeLabels();
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> onPermissionResult(this, isGranted));

        viewBinding.startTimeText.setOnClickListener(v -> onStartClick(this, v));
        viewBinding.finishTimeText.setOnClickListener(v -> onFinishClick(this, v));
        viewBinding.allowNotificationsButton.setOnClickListener(v -> onNotifyClick(this, v));
        updateProgress();
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ock()\n\n        root\n    }");
        return root;
    }

    public static final void onFinishClick(DayTimeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.showTimePicker("day_finished_time");
    }

    public static final void onStartClick(DayTimeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.showTimePicker("day_started_time");
    }

    public static final void onNotifyClick(DayTimeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The callback passed here does nothing. proceed() runs right after the request call
        // whatever the permission state.
        NotificationHelper.requestPermissionIfNeeded(fragment.getActivity(), "android.permission.POST_NOTIFICATIONS", () -> onPermissionGranted());
        fragment.proceed();
    }

    public static final void onTimeSet(DayTimeFragment fragment, String prefKey, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Only the minute is zero-padded. Hour 7 with minute 5 is stored as "7:05", and 14 with 30
        // as "14:30".
        fragment.getPrefs().putTime(prefKey, hourOfDay
                + ":" + (minute < 10 ? "0" + minute : minute));
        fragment.updateTimeLabels();
        fragment.updateProgress();
    }

    public final AppPreferences getPrefs() {
        return prefsLazy.getValue();
    }

    public static final void onPermissionGranted() {

    }

    /**
     * Returns null before onCreateView has set the binding, and Unit after. No caller here uses
     * the result.
     */
    public final Unit updateTimeLabels() {
        DayTimeBinding dayTimeBinding = binding;
        if (dayTimeBinding == null) {
            return null;
        } else {
            dayTimeBinding.startTimeText.setText(this.getPrefs().getTime("day_started_time"));
            dayTimeBinding.finishTimeText.setText(this.getPrefs().getTime("day_finished_time"));
            return Unit.INSTANCE;
        }
    }

    public final void showTimePicker(final String prefName) {
        if (prefName == null) {
            return;
        }
        // Loads the stored time into calendar so the picker opens at it. If parsing fails, it
        // opens at whatever calendar last held.
        parseTime(prefName);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.getActivity(),
                (timePicker, hour, minute) -> onTimeSet(this, prefName, timePicker, hour, minute),
                this.calendar.get(11),
                this.calendar.get(12), true);
        timePickerDialog.show();
    }

    public final void parseTime(String prefKey) {
        String prefValue = this.getPrefs().getTime(prefKey);
        Date date;
        try {
            date = this.timeFormat.parse(prefValue);
        } catch (ParseException e) {
            // A parse failure is only logged. The early return skips setTime, so calendar is left
            // unchanged.
            e.printStackTrace();
            return;
        }
        this.calendar.setTime(date);
    }

    public final void updateProgress() {
        this.parseTime("day_started_time");
        int hour = this.calendar.get(11);
        int minute = this.calendar.get(12);
        // Converts the time to minutes since midnight, so 7:30 gives 450. The finish time below is
        // converted the same way.
        int startedTime = hour * 60 + minute;
        this.parseTime("day_finished_time");
        hour = this.calendar.get(11);
        minute = this.calendar.get(12);
        int finishedTime = hour * 60 + minute;
        // the day arc starts at the start time and spans the share of the day until the finish time
        float rotation = (float) startedTime / 1440.0f * 360;
        // Start 6:00 (360 minutes) gives a rotation of 360/1440*360 = 90 degrees. Finish 22:00
        // (1320 minutes) gives (1320-360)/1440*100 ≈ 66.7.
        float progress = (float) (finishedTime - startedTime) / 1440.0f * 100;
        DayTimeBinding binding = this.binding;
        if (binding != null) {
            // A max of 100 makes progress a percentage of the 24-hour day.
            binding.progressView.setMax(100);
            binding.progressView.setProgress(progress);
            binding.progressView.setRotation(rotation);
        }
    }
}
