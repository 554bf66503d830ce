/*
 * Builds a popup view that walks the user through battery-related device settings and wires up its
 * buttons. The companion's newInstance stores an is_event flag in the arguments bundle.
 * onCreateView reads that flag back and uses it to pick both the main button's label and whether
 * that button closes the popup or opens battery settings. The other buttons close the popup, open
 * device battery settings and log that, open a help page in a browser, or open autostart settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velbetra.drinkwater.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BatteryOptimizationFragment extends BaseFragment {

    public static final BatteryOptimizationFragment.Companion  Companion
        = new BatteryOptimizationFragment.Companion((DefaultConstructorMarker)null);

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final PopupBinding binding = PopupBinding.inflate(inflater, container, false);

        // Missing arguments, or a bundle without the key, leave this false, which gives the
        // battery-settings behaviour.
        boolean isEvent = false;
        final Bundle tempArgument = this.getArguments();

        if (tempArgument != null) {
            isEvent = tempArgument.getBoolean("is_event", false);
        }

        // An effectively final copy, so the click lambda below can capture it.
        final boolean isEventCopy = isEvent;

        binding.actionButton.setOnClickListener((View view) -> {
            if (isEventCopy) {
                this.onCloseClick();
            } else {
                this.onOpenBatterySettingsClick();
            }
        });

        // The label follows the same flag as the click action: no event gives the step-seven
        // button text, and an event gives the ready text.
        binding.actionButton.setText(!isEvent
            ? R.string.new_features_notifprob_2_step7_button : R.string.ok_ready
        );

        binding.closeButton.setOnClickListener((View view) -> {
            this.onCloseClick();
        });

        binding.batterySettingsButton.setOnClickListener((View view) -> {
            final FragmentActivity activity = this.requireActivity();
            // The tracker call runs only after the opener returns, so an exception thrown by open
            // skips the log.
            BatterySettingsOpener.INSTANCE.open(activity);
            ((AppComponent) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(AppComponent.class)))
                .getTracker().logDeviceSettingsOpened();
        });

        binding.helpLinkButton.setOnClickListener((View view) -> {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://dontkillmyapp.com/")));
        });

        binding.autostartButton.setOnClickListener((View view) -> {
            final FragmentActivity activity = this.requireActivity();
            AutostartHelper.INSTANCE.open(activity);
        });

        return binding.getRoot();
    }

    public static final class Companion {

        /**
         * Pairs with onCreateView: the key written here must match the one read there, or the flag
         * quietly falls back to false.
         */
        public final BatteryOptimizationFragment newInstance(final boolean isEvent) {
            final BatteryOptimizationFragment fragment = new BatteryOptimizationFragment();
            final Bundle bundle = new Bundle();

            bundle.putBoolean("is_event", isEvent);
            fragment.setArguments(bundle);

            return fragment;
        }

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
