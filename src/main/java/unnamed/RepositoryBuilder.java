package unnamed;

/**
 * Builds the Repository component; AppComponents registers it lazily.
 */
public final class RepositoryBuilder {
    public static RepositoryBuilder builder() {
        return new RepositoryBuilder();
    }

    public Repository build(AppConfig config, DataComponent data, ProviderHolder holder) {
        // The arguments are not read; the component has no members.
        return new Repository() {
        };
    }
}
