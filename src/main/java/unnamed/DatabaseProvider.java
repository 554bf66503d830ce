/*
 * Supplies the ProviderHolder component registered under ProviderHolder. When invoked, it fetches
 * AppConfig and PrimaryDependencies from the registry and passes both to ProviderHolderBuilder.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DatabaseProvider extends Lambda<ProviderHolder> implements Function0<ProviderHolder> {

    public final ComponentRegistry registry;

    public DatabaseProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final ProviderHolder invoke() {
        return ProviderHolderBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class)));
    }
}
