package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbetra.drinkwater.R;
import com.velbetra.user_guide.ui.components.adapter.GuideFragmentItemBase;
import com.velbetra.user_guide.ui.views.UserGuideItemStepDataView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The guide's list of steps, put before the pages when the guide is opened from the settings:
 * a step opens its page (onPageChange gets the step's number), back closes the guide, and the
 * mail line writes to us.
 */
public final class ControlsItem extends GuideFragmentItemBase {
    /**
     * Null until set. Step taps before then do nothing.
     */
    public Function1<? super Integer, Unit> onPageChange;

    public ControlsItem() {
        super(R.layout.user_guide_device_notification_list_steps);
    }

    public final void setOnPageChange(Function1<? super Integer, Unit> onPageChange) {
        this.onPageChange = onPageChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserGuideStepsBinding binding = UserGuideStepsBinding.inflate(inflater, container, false);
        binding.buttonBack.setOnClickListener(v -> sendAction(Action.Close));
        // The array order gives the step numbers: step0 sends 0 and step7 sends 7.
        UserGuideItemStepDataView[] steps = {binding.step0, binding.step1, binding.step2, binding.step3,
                binding.step4, binding.step5, binding.step6, binding.step7};
        for (int i = 0; i < steps.length; i++) {
            // A final copy per pass, so each listener keeps its own step number.
            final int step = i;
            steps[i].setOnClickListener(v -> {
                if (onPageChange != null) {
                    onPageChange.invoke(step);
                }
            });
        }
        // This runs at click time, while the fragment is attached, so requireContext has a
        // context.
        binding.textEmailSend.setOnClickListener(v -> NotificationHelper.sendEmail(requireContext()));
        return binding.getRoot();
    }
}
