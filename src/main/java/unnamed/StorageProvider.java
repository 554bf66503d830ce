package unnamed;

/**
 * Builds DrinkSource from the ProviderHolder registered in the registry.
 */
public final class StorageProvider extends Lambda<DrinkSource> implements Function0<DrinkSource> {

    public final ComponentRegistry registry;

    public StorageProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final DrinkSource invoke() {
        return DrinkSourceBuilder.builder().build((ProviderHolder) registry.get(Reflection.b(ProviderHolder.class)));
    }
}
