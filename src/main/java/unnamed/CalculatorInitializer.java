/*
 * Zero-argument function used as a lazy initializer: each invoke looks up the DataComponent
 * registered in ServiceLocator and returns its DayStats.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CalculatorInitializer extends Lambda<DayStats> implements Function0<DayStats> {
    public static final CalculatorInitializer instance = new CalculatorInitializer();

    public CalculatorInitializer() {
        super(0);
    }

    public final DayStats invoke() {
        // The lookup happens only when invoke runs, so the component must already be registered by
        // then.
        return ((DataComponent) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getDayStats();
    }
}
