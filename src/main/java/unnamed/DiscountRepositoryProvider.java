/*
 * Supplies AppGraph.discountRepositoryLazy. Its invoke resolves the AppComponent through
 * ServiceLocator and returns that component's DiscountRepository, which the Lazy caches after the
 * first call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DiscountRepositoryProvider extends Lambda<DiscountRepository> implements Function0<DiscountRepository> {
  public static final DiscountRepositoryProvider INSTANCE = new DiscountRepositoryProvider();

  public DiscountRepositoryProvider() {
    super(0);
  }

  @Override
  public final DiscountRepository invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getDiscountRepository();
  }
}
