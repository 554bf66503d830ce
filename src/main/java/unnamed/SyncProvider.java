package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AchievementRepository from ProviderHolder, DrinkSource and AppComponent in the registry.
 * The DataComponent fills two argument positions.
 */
public final class SyncProvider extends Lambda<AchievementRepository> implements Function0<AchievementRepository> {

    public final ComponentRegistry registry;
    public final DataComponent component;

    public SyncProvider(ComponentRegistry registry, DataComponent component) {
        super(0);
        this.registry = registry;
        this.component = component;
    }

    @Override
    public final AchievementRepository invoke() {
        return AchievementRepositoryBuilder.builder().build((ProviderHolder) registry.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class)), component, (DrinkSource) registry.get(Reflection.getOrCreateKotlinClass(DrinkSource.class)), (AppComponent) registry.get(Reflection.getOrCreateKotlinClass(AppComponent.class)), component, ((ComponentConstants.AchievementConstants) null).value);
    }
}
