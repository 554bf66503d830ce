/*
 * Wires the dependency graph that produces the AnalyticsLogger. builder() returns a
 * ComponentBuilder, whose create checks both arguments and builds ComponentImpl with a fresh
 * StorageModule. ComponentImpl.initialize makes providers that read the context and project config
 * from the AppModule on each get. It then feeds both to StorageModuleProvider.provide and passes
 * the result through DoubleCheck.provider, and getAnalyticsLogger reads from that final provider.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory {

    /**
     * The null marker is ignored; the marker constructor just delegates to the no-argument one.
     */
    public static Component.Builder builder() {
        return new ComponentBuilder(null);
    }

    public static final class ComponentBuilder implements Component.Builder {
        public ComponentBuilder(ComponentFactoryMarker marker) {
            this();
        }

        @Override
        public Component create(AppModule appModule, DataComponent dataComponent) {
            // Checking here makes a null module or data component fail at create time rather than
            // later on first use.
            Preconditions2.checkNotNullArgument(appModule);
            Preconditions2.checkNotNullArgument(dataComponent);
            return new ComponentImpl(new StorageModule(), dataComponent, appModule, null);
        }

        public ComponentBuilder() {
        }
    }

    public static final class ComponentImpl implements Component {
        public Lazy2<Context> contextProvider;
        public Lazy2<ProjectConfig> settingsStoreProvider;
        public Lazy2<AnalyticsLogger> settingsRepository;
        public final ComponentImpl componentImpl = this;

        public ComponentImpl(StorageModule storageModule, DataComponent dataComponent, AppModule appModule, ComponentFactoryMarker marker) {
            this(storageModule, dataComponent, appModule);
        }

        /**
         * The context and config providers must be assigned before StorageModuleProvider.provide
         * receives them, so the order of these lines matters.
         */
        public final void initialize(StorageModule storageModule, DataComponent dataComponent, AppModule appModule) {
            this.contextProvider = new HostContextProvider(appModule);
            SettingsStoreProvider settingsStoreProvider = new SettingsStoreProvider(appModule);
            this.settingsStoreProvider = settingsStoreProvider;
            this.settingsRepository = DoubleCheck.provider(StorageModuleProvider.provide(storageModule, this.contextProvider, settingsStoreProvider));
        }

        public ComponentImpl(StorageModule storageModule, DataComponent dataComponent, AppModule appModule) {
            initialize(storageModule, dataComponent, appModule);
        }

        @Override
        public AnalyticsLogger getAnalyticsLogger() {
            // The field named settingsRepository holds the logger provider, so each call goes
            // through it.
            return this.settingsRepository.get();
        }

        public static final class HostContextProvider implements Lazy2<Context> {
            public final AppModule host;

            public HostContextProvider(AppModule appModule) {
                this.host = appModule;
            }

            @Override
            public Context get() {
                // The context is read from the AppModule on every get, and a null context fails
                // the check instead of being returned.
                return Preconditions2.checkNotNull(this.host.getContext());
            }
        }

        public static final class SettingsStoreProvider implements Lazy2<ProjectConfig> {
            public final AppModule host;

            public SettingsStoreProvider(AppModule appModule) {
                this.host = appModule;
            }

            @Override
            public ProjectConfig get() {
                // As with the context, the project config is fetched from the AppModule on each
                // call and must be non-null.
                return Preconditions2.checkNotNull(this.host.getProjectConfig());
            }
        }
    }
}
