/*
 * Initializer behind AppGraph.progressControllerLazy. invoke resolves the AppComponent from
 * ServiceLocator and returns its ProgressController, which the Lazy then reuses on later calls.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProgressControllerProvider extends Lambda<ProgressController> implements Function0<ProgressController> {
  public static final ProgressControllerProvider INSTANCE = new ProgressControllerProvider();

  public ProgressControllerProvider() {
    super(0);
  }

  @Override
  public final ProgressController invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getProgressController();
  }
}
