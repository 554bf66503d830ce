/*
 * Screen that shows the user's daily water norm and lets them keep it, edit it, or go back to the
 * computed value. On creation it computes the norm and the extra volume for an active day from the
 * gender, weight and activity level in DayStats, and stores both as goals. Tapping the value opens
 * the host's goal dialog, and RecalculateAction later writes the edited goal back into the view.
 * The showRecalculate flag is shared with that callback: it decides whether the recalculate link
 * is visible and what the toggle records. Services come from ServiceLocator through lazy
 * initializers on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConversionFragment extends BaseFragment {
    /**
     * Set in onCreateView; it is null before the view is created.
     */
    public ConversionBinding binding;
    public final Lazy settingsLazy = LazyKt.lazy(SettingsInitializer.instance);
    /**
     * True while the shown value is the computed norm; it becomes false once the goal dialog's
     * callback has run.
     */
    public boolean showRecalculate = true;
    public final Lazy calculatorLazy = LazyKt.lazy(CalculatorInitializer.instance);
    public final Lazy repositoryLazy = LazyKt.lazy(RepositoryInitializer.instance);

    /**
     * Puts back the computed norm, which overwrites any edited goal, and hides the recalculate
     * link again.
     */
    public static final void onResetClicked(ConversionFragment conversionFragment, ConversionBinding conversionBinding, View view) {
        Intrinsics.checkNotNullParameter(conversionFragment, "this$0");
        Intrinsics.checkNotNullParameter(conversionBinding, "$this_run");
        conversionFragment.showRecalculate = true;
        conversionFragment.calculateNorms(conversionBinding);
        conversionFragment.updateRecalculateVisibility(conversionBinding);
    }

    /**
     * Records whether the goal is still the computed one as the calculator-enabled setting, logs
     * that choice, then calls close().
     */
    public static final void onToggleClicked(ConversionFragment conversionFragment, View view) {
        Intrinsics.checkNotNullParameter(conversionFragment, "this$0");
        conversionFragment.getCalculator().setWaterCalculatorEnabled(conversionFragment.showRecalculate);
        conversionFragment.getSettings().logAutoCalculated(conversionFragment.showRecalculate);
        conversionFragment.close();
    }

    public final AnalyticsLogger getSettings() {
        return (AnalyticsLogger) this.settingsLazy.getValue();
    }

    /**
     * Recomputes the norms and stores them, so calling it discards a goal the user set by hand.
     * Example: a norm of 2000 and a max norm of 2500 give an active volume of 2500 + 2000 × -1 =
     * 500.
     */
    public final void calculateNorms(ConversionBinding conversionBinding) {
        Gender gender = getCalculator().getGender();
        Mass weight = getCalculator().getUserWeight();
        ActivityLevel activityLevel = getCalculator().getActivityLevel();
        CapacityCalculator calculator = CapacityCalculator.INSTANCE;
        Capacity norm = calculator.calculateNorm(gender, weight, activityLevel);
        Capacity maxNorm = calculator.calculateMaxNorm(gender, weight, activityLevel);
        getCalculator().setVolumeDailyGoal(norm);
        // An active day adds what the max norm has over the norm.
        getCalculator().setActiveVolume(maxNorm.plus(norm.times(-1f)));
        UnitSystem unitSystem = getCalculator().getVolumeUnit();
        // The value is shown in the user's volume unit, rounded to a whole number: a converted
        // 67.6 is shown as "68".
        conversionBinding.valueText.setText(String.valueOf(Math.round(norm.convert(unitSystem))));
    }

    public final Repository getRepository() {
        return (Repository) this.repositoryLazy.getValue();
    }

    public final void updateRecalculateVisibility(ConversionBinding conversionBinding) {
        View view = conversionBinding.textRecalculate;
        Intrinsics.checkNotNullExpressionValue(view, "binding.textRecalculate");
        // showRecalculate ^ true is its negation, so the link is VISIBLE (0) only when
        // showRecalculate is false, and GONE (8) otherwise.
        view.setVisibility(this.showRecalculate ^ true ? 0 : 8);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConversionBinding viewBinding = ConversionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "this");
        this.binding = viewBinding;
        // Every new view starts from the computed norm, whatever the flag held before.
        this.showRecalculate = true;
        calculateNorms(viewBinding);
        updateRecalculateVisibility(viewBinding);
        TextView unitText = viewBinding.unitText;
        UnitSystem unitSystem = getCalculator().getVolumeUnit();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The unit label is set once here; calculateNorms updates only the number.
        unitText.setText(unitSystem.getName(context));
        // Each listener captures this binding, so callbacks act on the view created in this call.
        viewBinding.valueText.setOnClickListener(view -> onValueClicked(this, viewBinding, view));
        viewBinding.textRecalculate.setOnClickListener(view -> onResetClicked(this, viewBinding, view));
        viewBinding.toggleButton.setOnClickListener(view -> onToggleClicked(this, view));
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…    }\n\n        root\n    }");
        return root;
    }

    /**
     * Static accessors that RecalculateAction uses to reach the fragment's calculator, flag and
     * visibility update.
     */
    public static final void refreshVisibility(ConversionFragment conversionFragment, ConversionBinding conversionBinding) {
        conversionFragment.updateRecalculateVisibility(conversionBinding);
    }

    public static final void onValueClicked(ConversionFragment conversionFragment, ConversionBinding conversionBinding, View view) {
        Intrinsics.checkNotNullParameter(conversionFragment, "this$0");
        Intrinsics.checkNotNullParameter(conversionBinding, "$this_run");
        // The goal editor of the screen host edits the norm, and RecalculateAction is passed in
        // as its callback.
        ((BaseScreenActivity) conversionFragment.requireActivity()).showGoalDialog(new RecalculateAction(conversionFragment, conversionBinding));
    }

    public static final DayStats calculatorOf(ConversionFragment conversionFragment) {
        return conversionFragment.getCalculator();
    }

    public static final void setShowRecalculate(ConversionFragment conversionFragment, boolean showRecalculate) {
        conversionFragment.showRecalculate = showRecalculate;
    }

    public final DayStats getCalculator() {
        return (DayStats) this.calculatorLazy.getValue();
    }
}
