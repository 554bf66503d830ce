/*
 * Builds a new DataRepository on every get() from whatever the dependency provider returns at that
 * moment; nothing is cached. newInstance does the construction for callers that already hold a
 * Dependency.
 */
package unnamed;

public final class DataRepositoryFactory implements Factory<DataRepository> {
    public final Provider<Dependency> dependencyProvider;

    public DataRepositoryFactory(Provider<Dependency> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DataRepositoryFactory create(Provider<Dependency> dependencyProvider) {
        return new DataRepositoryFactory(dependencyProvider);
    }

    public static DataRepository newInstance(Dependency dependency) {
        return new DataRepository(dependency);
    }

    @Override
    public DataRepository get() {
        return newInstance(this.dependencyProvider.get());
    }
}
