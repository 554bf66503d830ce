/*
 * Lazy initializer shared through its single INSTANCE: it resolves the DrinkSource from
 * ServiceLocator by its Kotlin class and returns that source's Service from getSource().
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScheduleProvider extends Lambda<Service> implements Function0<Service> {
    public static final ScheduleProvider INSTANCE = new ScheduleProvider();

    public ScheduleProvider() {
        super(0);
    }

    @Override
    public final Service invoke() {
        return ((DrinkSource) ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(DrinkSource.class))).getSource();
    }
}
