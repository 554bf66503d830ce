package unnamed;

/**
 * Builds the ProviderHolder from AppConfig and PrimaryDependencies in the registry. Several other
 * providers look it up.
 */
public final class DatabaseProvider extends Lambda<ProviderHolder> implements Function0<ProviderHolder> {

    public final ComponentRegistry registry;

    public DatabaseProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final ProviderHolder invoke() {
        return ProviderHolderBuilder.builder().build((AppConfig) registry.get(Reflection.b(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.b(PrimaryDependencies.class)));
    }
}
