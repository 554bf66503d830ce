/*
 * Initializer for AppGraph.remindersLazy. invoke resolves the AppComponent from ServiceLocator and
 * hands back its Reminders, which the Lazy then caches.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RemindersProvider extends Lambda<Reminders> implements Function0<Reminders> {
  public static final RemindersProvider INSTANCE = new RemindersProvider();

  public RemindersProvider() {
    super(0);
  }

  @Override
  public final Reminders invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getReminders();
  }
}
