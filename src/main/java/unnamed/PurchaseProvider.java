/*
 * Supplies Purchases: each invoke fetches AppConfig and PrimaryDependencies from the registry and
 * builds an intermediate component with PurchasesBuilder. Only its purchases() result is returned;
 * the intermediate is not kept.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PurchaseProvider extends Lambda<Purchases> implements Function0<Purchases> {

    public final ComponentRegistry registry;

    public PurchaseProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final Purchases invoke() {
        return PurchasesBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class))).purchases();
    }
}
