/*
 * Supplies Repository: each invoke builds one with RepositoryBuilder from AppConfig, the captured
 * DataComponent and ProviderHolder. AppConfig and ProviderHolder are resolved from the registry at
 * that moment, so the ProviderHolder entry is consulted then too.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RepositoryProvider extends Lambda<Repository> implements Function0<Repository> {

    public final ComponentRegistry registry;
    public final DataComponent component;

    public RepositoryProvider(ComponentRegistry registry, DataComponent component) {
        super(0);
        this.registry = registry;
        this.component = component;
    }

    @Override
    public final Repository invoke() {
        return RepositoryBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), component, (ProviderHolder) registry.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class)));
    }
}
