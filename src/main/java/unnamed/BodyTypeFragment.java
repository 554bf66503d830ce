/*
 * Onboarding screen where the user picks one of two mascot variants. onCreateView inflates the
 * binding, wires three buttons and paints the first highlight from the shared mascot manager. Each
 * mascot click stores the choice in that manager, logs it through the lazily resolved analytics
 * logger and repaints both buttons. Continue defers to the base fragment's goNext.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BodyTypeFragment extends BaseFragment {

    /**
     * Resolved on the first getSettingsModel call through ModelInitializer, so the service locator
     * is not touched until a mascot button is pressed.
     */
    public final Lazy<AnalyticsLogger> settingsLazy = LazyKt.lazy(ModelInitializer.INSTANCE);
    /**
     * Captured once when the fragment is constructed; its current mascot decides which button is
     * highlighted.
     */
    public final MascotManager bodyTypeStore = MascotManager.getInstance();

    public final AnalyticsLogger getSettingsModel() {
        return settingsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BodyTypeBinding binding = BodyTypeBinding.inflate(inflater, container, false);
        BodyTypeFragment fragment = this;
        // The listeners capture this same binding so the click handlers can repaint these exact
        // buttons.
        binding.poringButton.setOnClickListener(view -> onPoringClicked(fragment, binding, view));
        binding.poringPinkButton.setOnClickListener(view -> onPoringPinkClicked(fragment, binding, view));
        binding.continueButton.setOnClickListener(view -> onContinueClicked(fragment, view));
        // Runs before the root is returned, so the highlight shows a choice made earlier rather
        // than the layout default.
        updateButtons(binding);
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026this)\n\n        root\n    }");
        return root;
    }

    /**
     * Exactly one button gets the active background. PORING_PINK highlights the pink button; any
     * other value, including null, highlights the plain one.
     */
    public final void updateButtons(BodyTypeBinding binding) {
        if (bodyTypeStore.getCurrentMascot() == Mascot.PORING_PINK) {
            binding.poringButton.setBackgroundResource(R.drawable.button_onboarding_body_type_default);
            binding.poringPinkButton.setBackgroundResource(R.drawable.button_onboarding_body_type_active);
        } else {
            binding.poringButton.setBackgroundResource(R.drawable.button_onboarding_body_type_active);
            binding.poringPinkButton.setBackgroundResource(R.drawable.button_onboarding_body_type_default);
        }
    }

    public static final void onPoringClicked(BodyTypeFragment fragment, BodyTypeBinding binding, View view) {
        // Stores first and then repaints, because updateButtons reads the stored mascot back
        // rather than taking the clicked one.
        fragment.bodyTypeStore.setCurrentMascot(Mascot.PORING);
        fragment.getSettingsModel().logMascot("PORING");
        fragment.updateButtons(binding);
    }

    public static final void onPoringPinkClicked(BodyTypeFragment fragment, BodyTypeBinding binding, View view) {
        fragment.bodyTypeStore.setCurrentMascot(Mascot.PORING_PINK);
        fragment.getSettingsModel().logMascot("PORING_PINK");
        fragment.updateButtons(binding);
    }

    public static final void onContinueClicked(BodyTypeFragment fragment, View view) {
        fragment.goNext();
    }
}
