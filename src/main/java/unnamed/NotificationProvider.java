/*
 * Supplies Notifications: each invoke fetches AppConfig and PrimaryDependencies from the registry
 * and builds an intermediate component with NotificationsBuilder. Only its notifications() result
 * is returned; the intermediate is not kept.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationProvider extends Lambda<Notifications> implements Function0<Notifications> {

    public final ComponentRegistry registry;

    public NotificationProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final Notifications invoke() {
        return NotificationsBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class))).notifications();
    }
}
