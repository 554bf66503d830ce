/*
 * Initializer for AppGraph.notificationsLazy. On its one run through the Lazy, invoke resolves the
 * AppComponent from ServiceLocator and returns that component's Notifications.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationsProvider extends Lambda<Notifications> implements Function0<Notifications> {
  public static final NotificationsProvider INSTANCE = new NotificationsProvider();

  public NotificationsProvider() {
    super(0);
  }

  @Override
  public final Notifications invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getNotifications();
  }
}
