/*
 * Settings screen for the unit system. It shows the stored amount converted to the current unit
 * system, the system labels and a switch backed by UnitsPreferences. Units are picked from a
 * single-choice dialog, and the amount is edited through the host's goal dialog. Settings and
 * preferences are fetched lazily on first use and shared with the static handlers, which take the
 * fragment and binding explicitly. The binding is cleared in onDestroyView, so the UnitsView
 * callbacks check it for null, while the click handlers use the binding captured at creation.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velbetra.drinkwater.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UnitsFragment extends BaseFragment implements UnitsView {
    /**
     * Resolved from the service locator on first access; every later getUnitsSettings call returns
     * the same object.
     */
    public final Lazy<GeneralSettings> unitsSettings$delegate = LazyKt.lazy(() ->
            ((DataComponent)ServiceLocator.instance.get(
                    Reflection.getOrCreateKotlinClass(DataComponent.class))).getSettings()
    );

    /**
     * Built on first access from the user settings; onCreateView registers this fragment as its
     * view through attachView.
     */
    public final Lazy<UnitsPreferences> preferences$delegate = LazyKt.lazy(() -> createPreferences());

    public UnitsBinding binding;

    /**
     * Rereads both the unit system and the amount, so the text reflects whatever the goal dialog
     * changed.
     */
    private static void showConvertedAmount(UnitsFragment fragment, UnitsBinding viewBinding) {
        UnitSystem units = unitsSettingsOf(fragment).getUnitSystem();
        viewBinding.valueText.setText(String.valueOf(unitsSettingsOf(fragment).getAmount().convert(units)));

    }

    public final UnitsPreferences getPreferences() {
        return this.preferences$delegate.getValue();
    }

    public final GeneralSettings getUnitsSettings() {
        return this.unitsSettings$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        UnitsBinding viewBinding = UnitsBinding.inflate(inflater, container, false);

        this.binding = viewBinding;

        // The amount is shown converted to the stored unit system, as the plain String.valueOf of
        // the result.
        UnitSystem units = this.getUnitsSettings().getUnitSystem();
        viewBinding.valueText.setText(String.valueOf(this.getUnitsSettings().getAmount().convert(units)));

        viewBinding.extraBlock.setVisibility(View.GONE);

        Intrinsics.checkNotNullExpressionValue(viewBinding, "this");
        updateUnitLabels(viewBinding);


        refreshTitle();

        viewBinding.valueText.setOnClickListener(v -> {
            onUnitsLabelClick(this, viewBinding, v);
        });

        // The checked state is set before the listener is attached, so this initial value does not
        // trigger enable or disable.
        viewBinding.optionSwitch.setChecked(getPreferences().isEnabled());
        viewBinding.optionSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            onMetricSwitchChanged(this, compoundButton, checked);
        });

        getPreferences().attachView(this);

        viewBinding.unitsRow.setOnClickListener(v -> {
            onUnitsRowClick(this, viewBinding, v);
        });

        viewBinding.backButton.setOnClickListener(v -> {
            onBackClick(this, v);
        });

        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026t() }\n\n        root\n    }");
        return root;
    }

    public static final void onUnitsLabelClick(UnitsFragment fragment, UnitsBinding viewBinding, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        // The goal editor of the screen host edits the amount, then the page shows it again.
        ((BaseScreenActivity) fragment.requireActivity()).showGoalDialog(() -> {
            showConvertedAmount(fragment, viewBinding);
            return Unit.INSTANCE;
        });
    }

    public static final void onUnitSelected(UnitsFragment fragment, UnitsBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        // One dialog index picks both the unit system, by ordinal, and the weight unit, by index,
        // so index 0 selects the first entry of each.
        UnitSystem selectedUnits = UnitSystem.Companion.fromOrdinal(position);
        WeightUnit selectedScale = WeightUnit.Companion.fromIndex(position);
        // Each setting is written only when it differs from the stored one.
        if (fragment.getUnitsSettings().getUnitSystem() != selectedUnits) {
            fragment.getUnitsSettings().setUnitSystem(selectedUnits);
        }

        if (fragment.getUnitsSettings().getWeightUnit() != selectedScale) {
            fragment.getUnitsSettings().setWeightUnit(selectedScale);
        }

        // Labels and amount are redrawn from the settings after the writes, into the binding
        // captured when the dialog was opened.
        fragment.updateUnitLabels(viewBinding);

        UnitSystem units = fragment.getUnitsSettings().getUnitSystem();
        viewBinding.valueText.setText(String.valueOf(fragment.getUnitsSettings().getAmount().convert(units)));
    }

    public static final void onUnitsRowClick(UnitsFragment fragment, UnitsBinding viewBinding, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        UnitNames unitNames = UnitNames.instance;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String[] items = unitNames.getTitles(activity);
        ChoiceDialogs choiceDialogs = ChoiceDialogs.INSTANCE;
        FragmentActivity dialogActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "requireActivity()");
        // The preselected item is the current unit system's ordinal, matching the index mapping in
        // onUnitSelected.
        choiceDialogs.showSingleChoice(dialogActivity, R.string.units, fragment.getUnitsSettings().getUnitSystem().ordinal(), items, index -> onUnitSelected(fragment, viewBinding, index));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();
        // Reapplies the preferences' current state on every resume.
        syncPreference();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public final void updateUnitLabels(UnitsBinding viewBinding) {
        // ML gives the metric label; any other unit system gives the imperial one.
        String systemLabel = getString(
                getUnitsSettings().getUnitSystem() == UnitSystem.ML
                        ? R.string.onboarding_new_metric
                        : R.string.onboarding_new_imperial
        );
        Intrinsics.checkNotNullExpressionValue(systemLabel, "getString(\n            i\u2026ng_new_imperial\n        )");

        TextView unitsText = viewBinding.unitsText;
        UnitSystem unitSystem = this.getUnitsSettings().getUnitSystem();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        unitsText.setText(unitSystem.getName(context));

        viewBinding.systemText.setText(systemLabel);
    }

    public static final void onBackClick(UnitsFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        fragment.close();
    }

    @Override
    public void showOptionSwitch(boolean metricUnits) {
        // Shows the switch and sets its checked state from the preferences; does nothing while no
        // view exists.
        UnitsBinding currentBinding = this.binding;
        View switchView = currentBinding != null ? currentBinding.optionSwitch : null;
        if (switchView != null) {
            switchView.setVisibility(View.VISIBLE);
        }

        SwitchCompat optionSwitch;

        // Reads the switch again from the current binding, leaving null when there is no view.
        label26: {
            UnitsBinding latestBinding = this.binding;
            if (latestBinding != null) {
                optionSwitch = latestBinding.optionSwitch;
                if (optionSwitch != null) {
                    break label26;
                }
            }

            optionSwitch = null;
        }

        if (optionSwitch != null) {
            // The checked-change listener is already attached, so a change made here calls enable
            // or disable on the preferences.
            optionSwitch.setChecked(this.getPreferences().isEnabled());
        }
    }


    @Override
    public void refreshValue() {
        // Redraws the converted amount, but only while a view exists.
        UnitSystem units = this.getUnitsSettings().getUnitSystem();

        UnitsBinding currentBinding = this.binding;

        TextView valueText = currentBinding != null ? currentBinding.valueText : null;

        if (valueText != null) {
            valueText.setText(String.valueOf(this.getUnitsSettings().getAmount().convert(units)));
        }
    }

    public final void syncPreference() {
        // Passes the preferences' current state back into its own applyState.
        this.getPreferences().applyState(this.getPreferences().getCurrentState());
    }

    public static final void onMetricSwitchChanged(UnitsFragment fragment, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // Enabling needs the activity; disabling does not.
        if (checked) {
            UnitsPreferences preferences = fragment.getPreferences();
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            preferences.enable(activity);
        } else {
            fragment.getPreferences().disable();
        }
    }

    private static UnitsPreferences createPreferences() {
        return new UnitsPreferences(AppGraph.INSTANCE.getUserSettings());
    }

    public final void refreshTitle() {
        UnitsBinding currentBinding = this.binding;

        TextView titleText = currentBinding != null ? currentBinding.titleText : null;
        if (titleText != null) {
            // The title is a fixed string resource, set only while a view exists.
            titleText.setText(R.string.onboarding_new_screen_9_title_no_name);
        }
    }

    /**
     * Static accessor used by showConvertedAmount.
     */
    public static final GeneralSettings unitsSettingsOf(UnitsFragment fragment) {
        return fragment.getUnitsSettings();
    }

}
