/*
 * Supplies AppComponent: each invoke reads AppConfig from the registry and builds the component
 * with AppComponentBuilder. It passes that config, the captured DataComponent and the value field
 * read through ComponentConstants.AppComponentConstants.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NetworkProvider extends Lambda<AppComponent> implements Function0<AppComponent> {

    public final ComponentRegistry registry;
    public final DataComponent component;

    public NetworkProvider(ComponentRegistry registry, DataComponent component) {
        super(0);
        this.registry = registry;
        this.component = component;
    }

    @Override
    public final AppComponent invoke() {
        return AppComponentBuilder.builder().build((AppConfig) registry.get(Reflection.getOrCreateKotlinClass(AppConfig.class)), component, ((ComponentConstants.AppComponentConstants) null).value);
    }
}
