package unnamed;

/**
 * Builds the DrinkSource component over the ProviderHolder; AppComponents registers it lazily.
 */
public final class DrinkSourceBuilder {
    public static DrinkSourceBuilder builder() {
        return new DrinkSourceBuilder();
    }

    public DrinkSource build(ProviderHolder holder) {
        // One RemoteConfigManager per build; the returned DrinkSource always hands back that same
        // instance.
        Service source = new RemoteConfigManager(holder);
        return () -> source;
    }
}
