package unnamed;

/**
 * Builds the purchases component from AppConfig and PrimaryDependencies in the registry, then
 * returns its Purchases.
 */
public final class PurchaseProvider extends Lambda<Purchases> implements Function0<Purchases> {

    public final ComponentRegistry registry;

    public PurchaseProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final Purchases invoke() {
        return PurchasesBuilder.builder().build((AppConfig) registry.get(Reflection.b(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.b(PrimaryDependencies.class))).purchases();
    }
}
