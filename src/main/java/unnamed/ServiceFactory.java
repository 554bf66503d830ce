/*
 * Factory that builds a ConfiguredService from a Dependency and a ProjectConfig, both taken from
 * two mo0 providers. The static create and newInstance methods let callers build the factory or
 * the service directly.
 */
package unnamed;

public final class ServiceFactory
        implements gw<ConfiguredService> {
    public final mo0<Dependency> firstProvider;
    public final mo0<ProjectConfig> secondProvider;

    public ServiceFactory(mo0<Dependency> a,
                          mo0<ProjectConfig> b) {
        firstProvider = a;
        secondProvider = b;
    }

    public static ServiceFactory create(mo0<Dependency> a,
                                      mo0<ProjectConfig> b) {
        return new ServiceFactory(a, b);
    }

    public static ConfiguredService newInstance(Dependency a, ProjectConfig b) {
        return new ConfiguredService(a, b);
    }

    @Override
    public ConfiguredService get() {
        // Each call reads both providers again and constructs a new ConfiguredService, so no
        // instance is cached here.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
