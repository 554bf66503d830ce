/*
 * Initializer behind AppGraph.progressTrackerLazy. invoke resolves the AppComponent through
 * ServiceLocator and returns its ProgressTracker, and the Lazy then returns that same object
 * afterwards.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProgressTrackerProvider extends Lambda<ProgressTracker> implements Function0<ProgressTracker> {
  public static final ProgressTrackerProvider INSTANCE = new ProgressTrackerProvider();

  public ProgressTrackerProvider() {
    super(0);
  }

  @Override
  public final ProgressTracker invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getProgressTracker();
  }
}
