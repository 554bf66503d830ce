/*
 * Supplies AppSettings: each invoke fetches AppConfig and PrimaryDependencies from the registry
 * and builds an intermediate component with SettingsBuilder. Only its settings() result is
 * returned; the intermediate is not kept.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsProvider extends Lambda<AppSettings> implements Function0<AppSettings> {

    public final ComponentRegistry registry;

    public SettingsProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final AppSettings invoke() {
        return SettingsBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.getOrCreateKotlinClass(PrimaryDependencies.class))).settings();
    }
}
