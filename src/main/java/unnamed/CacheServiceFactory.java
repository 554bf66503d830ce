/*
 * Builds CacheService objects from four providers for an executor, a settings store, a repository
 * store and a clock. get pulls one value from each provider and passes them to newInstance, which
 * constructs the service. The static create and newInstance give the same results as the
 * constructor and get, without needing an instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CacheServiceFactory implements Factory<CacheService> {
    public final Lazy2<Executor> executorProvider;
    public final Lazy2<SettingsStore> settingsProvider;
    public final Lazy2<RepositoryStore> repositoryProvider;
    public final Lazy2<Clock> clockProvider;

    public CacheServiceFactory(
        Lazy2<Executor> executorProvider,
        Lazy2<SettingsStore> settingsProvider,
        Lazy2<RepositoryStore> repositoryProvider,
        Lazy2<Clock> clockProvider
    ) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheServiceFactory create(
        Lazy2<Executor> executorProvider,
        Lazy2<SettingsStore> settingsProvider,
        Lazy2<RepositoryStore> repositoryProvider,
        Lazy2<Clock> clockProvider
    ) {
        return new CacheServiceFactory(
            executorProvider,
            settingsProvider,
            repositoryProvider,
            clockProvider
        );
    }

    /**
     * Lets a caller that already holds the four dependencies build a service without any
     * providers.
     */
    public static CacheService newInstance(
        Executor executor,
        SettingsStore settings,
        RepositoryStore repository,
        Clock clock
    ) {
        return new CacheService(
            executor,
            settings,
            repository,
            clock
        );
    }

    @Override
    public CacheService get() {
        // Each call asks every provider again and builds a new CacheService, so this factory keeps
        // no instance of its own.
        return newInstance(
            executorProvider.get(),
            settingsProvider.get(),
            repositoryProvider.get(),
            clockProvider.get()
        );
    }
}
