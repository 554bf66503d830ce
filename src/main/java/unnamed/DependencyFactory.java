/*
 * Builds a new Repository on every get from the Storage and ProjectConfig its two providers return
 * at that moment. The static create and newInstance let a component build the factory, or a
 * Repository, directly without holding providers.
 */
package unnamed;

public final class DependencyFactory implements Provider<Repository> {
    public final Lazy2<Storage> storageProvider;
    public final Lazy2<ProjectConfig> configProvider;

    
    public DependencyFactory(Lazy2<Storage> storageProvider, Lazy2<ProjectConfig> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    public static DependencyFactory create(Lazy2<Storage> storageProvider, Lazy2<ProjectConfig> configProvider) {
        return new DependencyFactory(storageProvider, configProvider);
    }

    public static Repository newInstance(Storage storage, ProjectConfig config) {
        return new Repository(storage, config);
    }

    @Override
    public Repository get() {
        return newInstance(this.storageProvider.get(), this.configProvider.get());
    }

}
