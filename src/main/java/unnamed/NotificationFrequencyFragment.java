/*
 * Lets the user choose how often reminders fire from four radio buttons. onCreateView inflates the
 * layout and checks the button at the index FrequencyPreferences.findFrequencyIndex returns. Each
 * later change maps the checked button to the same position in the
 * pref_notification_frequency_values array, parses that entry as an integer, stores it in the
 * preferences and logs it. The preferences and logger come from lazy delegates resolved on first
 * use, and the close button calls close().
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velbetra.drinkwater.R;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFrequencyFragment extends BaseFragment {
    /**
     * Each delegate resolves its object the first time getValue is called, not when the fragment
     * is built.
     */
    public final Lazy preferences$delegate = LazyKt.lazy(DataSettingsProvider.INSTANCE);
    public final Lazy schedule$delegate = LazyKt.lazy(ScheduleProvider.INSTANCE);
    public final Lazy settings$delegate = LazyKt.lazy(TrackerProvider.INSTANCE);

    public final GeneralSettings getPreferences() {
        return (GeneralSettings) this.preferences$delegate.getValue();
    }

    public final AnalyticsLogger getSettings() {
        return (AnalyticsLogger) this.settings$delegate.getValue();
    }

    public static final void onCreateView$lambda$10(String[] values, List radioButtons, NotificationFrequencyFragment fragment, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(radioButtons, "radioButtons");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The checked button's position in the radio list indexes the values array, so both must
        // stay in the same order; for example, the hour button at position 1 selects values[1]. An
        // id not in the list gives -1, and the array access then throws.
        String value = values[radioButtons.indexOf(Integer.valueOf(checkedId))];
        Intrinsics.checkNotNullExpressionValue(value, "values[radioButtons.indexOf(checkedId)]");
        // The array entry must be a decimal integer, or parseInt throws NumberFormatException.
        int frequency = Integer.parseInt(value);
        // The value is stored before it is logged, so a failure in logging leaves the new
        // frequency saved.
        fragment.getPreferences().setFrequency(frequency);
        fragment.getSettings().logFrequency(frequency);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        NotificationFrequencyBinding viewBinding = NotificationFrequencyBinding.inflate(inflater, container, false);
        final String[] values = getResources().getStringArray(R.array.pref_notification_frequency_values);
        Intrinsics.checkNotNullExpressionValue(values, "resources.getStringArray\u2026ication_frequency_values)");
        // This order has to match the order of the frequency values array, since positions in one
        // are used to index the other.
        final List radioButtons = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.notification_frequency_45_minutes), Integer.valueOf(R.id.notification_frequency_hour), Integer.valueOf(R.id.notification_frequency_hour_half), Integer.valueOf(R.id.notification_frequency_2_hours)});
        RadioGroup frequencyGroup = viewBinding.frequencyGroup;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The initial selection is set before the listener is attached, so showing the saved value
        // does not store or log it again.
        frequencyGroup.check(((Number) radioButtons.get(FrequencyPreferences.findFrequencyIndex(activity))).intValue());
        final NotificationFrequencyFragment fragment = this;
        viewBinding.frequencyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                NotificationFrequencyFragment.onCreateView$lambda$10(values, radioButtons, fragment, group, checkedId);
            }
        });
        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationFrequencyFragment.onCreateView$lambda$11(fragment, view);
            }
        });
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026    }\n\n        root\n    }");
        return root;
    }

    /**
     * The close button only closes the screen; the chosen frequency has already been saved by the
     * radio listener.
     */
    public static final void onCreateView$lambda$11(NotificationFrequencyFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.close();
    }
}
