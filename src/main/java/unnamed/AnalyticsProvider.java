/*
 * Builds the Analytics component on demand: each time invoke runs, it fetches ProviderHolder,
 * DrinkSource and AppComponent from the shared registry and hands them, with the captured
 * DataComponent, to AnalyticsBuilder. Dependencies are looked up at invoke time, not when the
 * provider is constructed.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider extends Lambda<Analytics> implements Function0<Analytics> {

    public final ComponentRegistry registry;
    public final DataComponent component;

    public AnalyticsProvider(ComponentRegistry registry, DataComponent component) {
        super(0);
        this.registry = registry;
        this.component = component;
    }

    @Override
    public final Analytics invoke() {
        // The same DataComponent fills two argument slots, and the last argument is the value
        // field read through ComponentConstants.AnalyticsConstants.
        return AnalyticsBuilder.builder().build((ProviderHolder) registry.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class)), component, (DrinkSource) registry.get(Reflection.getOrCreateKotlinClass(DrinkSource.class)), (AppComponent) registry.get(Reflection.getOrCreateKotlinClass(AppComponent.class)), component, ((ComponentConstants.AnalyticsConstants) null).value);
    }
}
