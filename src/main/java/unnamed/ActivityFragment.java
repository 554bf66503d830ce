package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbetra.drinkwater.R;

/**
 * Onboarding page for how active the user is. The choice is stored in the user's settings,
 * where the daily norm reads it.
 */
public final class ActivityFragment extends BaseFragment {
    /** In the order of ActivityLevel. */
    public static final int[] BUTTONS = {R.id.activity_low, R.id.activity_medium, R.id.activity_high};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnboardingActivityBinding binding = OnboardingActivityBinding.inflate(inflater, container, false);
        // BUTTONS is indexed by the stored level's ordinal, so a level without a button throws
        // here.
        UserSettingsStore settings = AppGraph.INSTANCE.getUserSettings();
        // The stored level is checked before the listener is set, so showing it stores nothing.
        binding.activityGroup.check(BUTTONS[settings.getActivityLevel().ordinal()]);
        binding.activityGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < BUTTONS.length; i++) {
                if (BUTTONS[i] == checkedId) {
                    // Index i of BUTTONS stands for ActivityLevel.values()[i]; a checked id
                    // matching no button stores nothing.
                    settings.setActivityLevel(ActivityLevel.values()[i]);
                }
            }
        });
        binding.continueButton.setOnClickListener(view -> goNext());
        return binding.getRoot();
    }
}
