/*
 * Supplies DrinkSource: each invoke looks up ProviderHolder in the registry and passes it alone to
 * DrinkSourceBuilder, so DrinkSource is built only from that component.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StorageProvider extends Lambda<DrinkSource> implements Function0<DrinkSource> {

    public final ComponentRegistry registry;

    public StorageProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final DrinkSource invoke() {
        return DrinkSourceBuilder.builder().build((ProviderHolder) registry.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class)));
    }
}
