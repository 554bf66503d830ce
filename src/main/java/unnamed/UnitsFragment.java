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

/**
 * Settings screen for the unit system, daily amount and a metric option switch.
 */
public final class UnitsFragment extends BaseFragment implements UnitsView {
    public final Lazy<GeneralSettings> unitsSettings$delegate = LazyKt.lazy(() ->
            ((DataComponent)ServiceLocator.instance.get(
                    Reflection.getOrCreateKotlinClass(DataComponent.class))).getSettings()
    );

    public final Lazy<UnitsPreferences> preferences$delegate = LazyKt.lazy(() -> preferences_delegate_lambda_$lambda$1());

    public UnitsBinding binding;

    /**
     * Refreshes the displayed amount after the editor finishes.
     */
    private static void onUnitsLabelClick$lambda$8$lambda$7(UnitsFragment this$0, UnitsBinding $this_run) {
        UnitSystem units = unitsSettingsOf(this$0).getUnitSystem();
        // The amount is shown converted to the current unit system.
        $this_run.valueText.setText((CharSequence) String.valueOf(unitsSettingsOf(this$0).getAmount().convert(units)));

    }

    public final UnitsPreferences getPreferences() {
        return (UnitsPreferences) this.preferences$delegate.getValue();
    }

    public final GeneralSettings getUnitsSettings() {
        return this.unitsSettings$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        UnitsBinding $this$onCreateView_u24lambda_u2410 = UnitsBinding.inflate(inflater, container, false);

        this.binding = $this$onCreateView_u24lambda_u2410;

        UnitSystem units = this.getUnitsSettings().getUnitSystem();
        $this$onCreateView_u24lambda_u2410.valueText.setText((CharSequence)String.valueOf(this.getUnitsSettings().getAmount().convert(units)));

        // The extra block starts hidden.
        $this$onCreateView_u24lambda_u2410.extraBlock.setVisibility(View.GONE);

        Intrinsics.checkNotNullExpressionValue($this$onCreateView_u24lambda_u2410, "this");
        // Labels are set before the listeners are attached.
        updateUnitLabels($this$onCreateView_u24lambda_u2410);


        refreshTitle();

        $this$onCreateView_u24lambda_u2410.valueText.setOnClickListener((View.OnClickListener) (($0) -> {
            onUnitsLabelClick(this, $this$onCreateView_u24lambda_u2410, $0);
        }));

        // The switch is set before its listener is attached, so this initial state does not call
        // enable or disable.
        $this$onCreateView_u24lambda_u2410.optionSwitch.setChecked(getPreferences().isEnabled());
        $this$onCreateView_u24lambda_u2410.optionSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            onMetricSwitchChanged(this, compoundButton, checked);
        });

        UnitsPreferences preferences = getPreferences();
        UnitsView unitsView = (UnitsView) this;
        // Attaching lets the preferences call back into showOptionSwitch and refreshValue.
        preferences.attachView(unitsView);

        $this$onCreateView_u24lambda_u2410.unitsRow.setOnClickListener((View.OnClickListener) (($1) -> {
            onUnitsRowClick(this, $this$onCreateView_u24lambda_u2410, $1);
        }));

        $this$onCreateView_u24lambda_u2410.backButton.setOnClickListener((View.OnClickListener) (($2) -> {
            onBackClick(this, $2);
        }));

        ConstraintLayout root = $this$onCreateView_u24lambda_u2410.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026t() }\n\n        root\n    }");
        return root;
    }

    public static final void onUnitsLabelClick(UnitsFragment this$0, UnitsBinding $this_run, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_run, "$this_run");

        // The goal editor of the screen host edits the amount, then the page shows it again.
        ((BaseScreenActivity) this$0.requireActivity()).showGoalDialog(() -> {
            onUnitsLabelClick$lambda$8$lambda$7(this$0, $this_run);
            return Unit.INSTANCE;
        });
    }

    public static final void onUnitSelected(UnitsFragment this$0, UnitsBinding $this_run, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_run, "$this_run");

        // The same dialog position picks both the unit system and the measure unit, so the two
        // enums must stay in the same order.
        UnitSystem selectedUnits = UnitSystem.Companion.fromOrdinal(position);
        WeightUnit selectedScale = WeightUnit.Companion.fromIndex(position);
        // Setters run only on a real change, which avoids redundant writes.
        if (this$0.getUnitsSettings().getUnitSystem() != selectedUnits) {
            this$0.getUnitsSettings().setUnitSystem(selectedUnits);
        }

        if (this$0.getUnitsSettings().getWeightUnit() != selectedScale) {
            this$0.getUnitsSettings().setWeightUnit(selectedScale);
        }

        this$0.updateUnitLabels($this_run);

        UnitSystem units = this$0.getUnitsSettings().getUnitSystem();
        $this_run.valueText.setText((CharSequence) String.valueOf(this$0.getUnitsSettings().getAmount().convert(units)));
    }

    public static final void onUnitsRowClick(UnitsFragment this$0, UnitsBinding $this_run, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_run, "$this_run");

        UnitNames unitNames = UnitNames.instance;
        FragmentActivity activity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String[] items = unitNames.getTitles(activity);
        ChoiceDialogs choiceDialogs = ChoiceDialogs.INSTANCE;
        FragmentActivity dialogActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "requireActivity()");
        // The current unit system's ordinal preselects the item, so the titles must follow enum
        // order.
        choiceDialogs.showSingleChoice(dialogActivity, R.string.units, this$0.getUnitsSettings().getUnitSystem().ordinal(), items, index -> onUnitSelected(this$0, $this_run, index));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and preference state are refreshed each time the screen resumes.
        refreshTitle();
        syncPreference();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later callbacks find no view and skip UI updates.
        this.binding = null;
    }

    /**
     * Shows the unit label and the metric or imperial system name.
     */
    public final void updateUnitLabels(UnitsBinding $this$updateUnitLabels) {
        String woungLabel = getString(
                getUnitsSettings().getUnitSystem() == UnitSystem.ML
                        ? R.string.onboarding_new_metric
                        : R.string.onboarding_new_imperial
        );
        Intrinsics.checkNotNullExpressionValue(woungLabel, "getString(\n            i\u2026ng_new_imperial\n        )");

        TextView unitsText = $this$updateUnitLabels.unitsText;
        UnitSystem unitSystem = this.getUnitsSettings().getUnitSystem();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        unitsText.setText((CharSequence)unitSystem.getName(context));

        $this$updateUnitLabels.systemText.setText((CharSequence)woungLabel);
    }

    public static final void onBackClick(UnitsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.close();
    }

    /**
     * Shows the switch and syncs it to the preference; does nothing if the view is gone.
     */
    @Override
    public void showOptionSwitch(boolean metricUnits) {
        UnitsBinding currentBinding = this.binding;
        View switchView = currentBinding != null ? currentBinding.optionSwitch : null;
        if (switchView != null) {
            switchView.setVisibility(View.VISIBLE);
        }

        SwitchCompat optionSwitch;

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
            optionSwitch.setChecked(this.getPreferences().isEnabled());
        }
    }


    @Override
    public void refreshValue() {
        UnitSystem units = this.getUnitsSettings().getUnitSystem();

        UnitsBinding currentBinding = this.binding;

        TextView valueText = currentBinding != null ? currentBinding.valueText : null;

        if (valueText != null) {
            valueText.setText(String.valueOf(this.getUnitsSettings().getAmount().convert(units)));
        }
    }

    /**
     * Reapplies the current preference state.
     */
    public final void syncPreference() {
        UnitsPreferences preferences = this.getPreferences();

        preferences.applyState(this.getPreferences().getCurrentState());
    }

    public static final void onMetricSwitchChanged(UnitsFragment this$0, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Enabling needs the activity; disabling does not.
        if (checked) {
            UnitsPreferences preferences = this$0.getPreferences();
            FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            preferences.enable(activity);
        } else {
            this$0.getPreferences().disable();
        }
    }

    private static UnitsPreferences preferences_delegate_lambda_$lambda$1() {
        return new UnitsPreferences(AppGraph.INSTANCE.getUserSettings());
    }

    public final void refreshTitle() {
        UnitsBinding currentBinding = this.binding;

        TextView titleText = currentBinding != null ? currentBinding.titleText : null;
        if (titleText != null) {
            titleText.setText(R.string.onboarding_new_screen_9_title_no_name);
        }
    }

    public static final GeneralSettings unitsSettingsOf(UnitsFragment $this$unitsSettings) {
        return $this$unitsSettings.getUnitsSettings();
    }

}
