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
    public final Lazy preferences$delegate = LazyKt.lazy(DataSettingsProvider.INSTANCE);
    public final Lazy schedule$delegate = LazyKt.lazy(ScheduleProvider.INSTANCE);
    public final Lazy settings$delegate = LazyKt.lazy(TrackerProvider.INSTANCE);

    public final GeneralSettings getPreferences() {
        return (GeneralSettings) this.preferences$delegate.getValue();
    }

    public final AnalyticsLogger getSettings() {
        return (AnalyticsLogger) this.settings$delegate.getValue();
    }

    /**
     * Maps the checked radio id to its position and takes the value at that index. This needs the
     * values array to match the button order. A non-numeric value throws.
     */
    public static final void onCreateView$lambda$10(String[] strArr, List list, NotificationFrequencyFragment notificationFrequencyFragment, RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(strArr, "$values");
        Intrinsics.checkNotNullParameter(list, "$radioButtons");
        Intrinsics.checkNotNullParameter(notificationFrequencyFragment, "this$0");
        String str = strArr[list.indexOf(Integer.valueOf(i))];
        Intrinsics.checkNotNullExpressionValue(str, "values[radioButtons.indexOf(checkedId)]");
        int parseInt = Integer.parseInt(str);
        notificationFrequencyFragment.getPreferences().setFrequency(parseInt);
        notificationFrequencyFragment.getSettings().logFrequency(parseInt);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        NotificationFrequencyBinding inflate = NotificationFrequencyBinding.inflate(layoutInflater, viewGroup, false);
        final String[] stringArray = getResources().getStringArray(R.array.pref_notification_frequency_values);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026ication_frequency_values)");
        // The order must match R.array.pref_notification_frequency_values index for index.
        final List radioButtons = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.notification_frequency_45_minutes), Integer.valueOf(R.id.notification_frequency_hour), Integer.valueOf(R.id.notification_frequency_hour_half), Integer.valueOf(R.id.notification_frequency_2_hours)});
        RadioGroup frequencyGroup = inflate.frequencyGroup;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The initial check happens before the listener is set, so restoring the current choice
        // neither saves nor logs it.
        frequencyGroup.check(((Number) radioButtons.get(FrequencyPreferences.findFrequencyIndex(activity))).intValue());
        final NotificationFrequencyFragment notificationFrequencyFragment = this;
        inflate.frequencyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                NotificationFrequencyFragment.onCreateView$lambda$10(stringArray, radioButtons, notificationFrequencyFragment, radioGroup, i);
            }
        });
        inflate.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationFrequencyFragment.onCreateView$lambda$11(notificationFrequencyFragment, view);
            }
        });
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026    }\n\n        root\n    }");
        return root;
    }

    public static final void onCreateView$lambda$11(NotificationFrequencyFragment notificationFrequencyFragment, View view) {
        Intrinsics.checkNotNullParameter(notificationFrequencyFragment, "this$0");
        notificationFrequencyFragment.close();
    }
}
