package unnamed;

/**
 * Builds the component whose purchases() gives the app's Purchases, from the app's config and the primary
 * dependencies; AppComponents registers it lazily.
 */
public final class PurchasesBuilder {
    public static PurchasesBuilder builder() {
        return new PurchasesBuilder();
    }

    public Built build(AppConfig config, PrimaryDependencies dependencies) {
        return new Built(new Purchases() {
        });
    }

    public static final class Built {
        public final Purchases purchases;

        public Built(Purchases purchases) {
            this.purchases = purchases;
        }

        public Purchases purchases() {
            return purchases;
        }
    }
}
