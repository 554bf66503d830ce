/*
 * Acts as the initializer of AppGraph.dayStatsLazy. invoke resolves the AppComponent from
 * ServiceLocator and returns its DayStats, and the Lazy caches that result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DayStatsProvider extends Lambda<DayStats> implements Function0<DayStats> {
  public static final DayStatsProvider INSTANCE = new DayStatsProvider();

  public DayStatsProvider() {
    super(0);
  }

  @Override
  public final DayStats invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getDayStats();
  }
}
