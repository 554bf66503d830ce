/*
 * Acts as the initializer of AppGraph.dayTrackerLazy. invoke resolves the AppComponent from
 * ServiceLocator and returns its DayTracker, which the Lazy then keeps.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DayTrackerProvider extends Lambda<DayTracker> implements Function0<DayTracker> {
  public static final DayTrackerProvider INSTANCE = new DayTrackerProvider();

  public DayTrackerProvider() {
    super(0);
  }

  @Override
  public final DayTracker invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getDayTracker();
  }
}
