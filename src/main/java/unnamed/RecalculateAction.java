/*
 * Callback handed to the goal dialog. When invoked, it shows the current daily goal from DayStats
 * in the fragment's value text, clears showRecalculate and updates visibility, which shows the
 * recalculate link.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecalculateAction extends Lambda implements Function0 {
    public final ConversionFragment fragment;
    public final ConversionBinding binding;

    public RecalculateAction(ConversionFragment conversionFragment, ConversionBinding conversionBinding) {
        super(0);
        this.fragment = conversionFragment;
        this.binding = conversionBinding;
    }

    public Object invoke() {
        recalculate();
        return Unit.INSTANCE;
    }

    public final void recalculate() {
        UnitSystem unitSystem = ConversionFragment.calculatorOf(this.fragment).getVolumeUnit();
        // The goal is converted to the current volume unit and rounded, so 1999.6 is shown as
        // "2000".
        this.binding.valueText.setText(String.valueOf(Math.round(ConversionFragment.calculatorOf(this.fragment).getVolumeDailyGoal().convert(unitSystem))));
        // With the flag false, updateRecalculateVisibility makes the link visible, and a later
        // toggle records the calculator as disabled.
        ConversionFragment.setShowRecalculate(this.fragment, false);
        ConversionFragment conversionFragment = this.fragment;
        ConversionBinding conversionBinding = this.binding;
        Intrinsics.checkNotNullExpressionValue(conversionBinding, "this");
        ConversionFragment.refreshVisibility(conversionFragment, conversionBinding);
    }
}
