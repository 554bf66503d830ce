/*
 * Initializer for AppGraph.waterDatabaseLazy. invoke resolves the AppComponent from ServiceLocator
 * and returns its water database, and the Lazy then keeps it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WaterDatabaseProvider extends Lambda<DataStore> implements Function0<DataStore> {
  public static final WaterDatabaseProvider INSTANCE = new WaterDatabaseProvider();

  public WaterDatabaseProvider() {
    super(0);
  }

  @Override
  public final DataStore invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getWaterDatabase();
  }
}
