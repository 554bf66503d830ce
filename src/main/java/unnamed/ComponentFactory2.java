/*
 * Builds the application's dependency graph. The static builder returns a Builder, and its build
 * wraps the Application and the debug flag into a Component. Component creates all of its
 * providers once in initialize. The application provider feeds the context provider, and the debug
 * flag feeds the data store provider. The getters only pull objects from these providers. The
 * context, data store and user repository providers are wrapped by DoubleCheck.provider.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ComponentFactory2 {

    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements ApplicationComponent.Builder {
        public Builder() {
        }

        @Override
        public ApplicationComponent build(Application application, boolean isDebug) {
            Preconditions2.checkNotNull(application);
            Preconditions2.checkNotNull(isDebug);
            return new Component(new AppModule(), application, Boolean.valueOf(isDebug));
        }
    }

    public static final class Component implements ApplicationComponent {
        public Lazy2<Application> applicationProvider;
        public Lazy2<Context> contextProvider;
        public Lazy2<ProjectConfig> dataStoreProvider;
        public Lazy2<Boolean> enabledProvider;
        public final Component component;
        public Lazy2<UserRepository> userRepoProvider;

        public Component(AppModule appModule,
                          Application applicationParam,
                          Boolean isDebug) {
            // Refers to this same instance and is assigned before initialize runs.
            this.component = this;
            initialize(appModule, applicationParam,
                    isDebug);

        }

        /**
         * Order matters: applicationProvider and enabledProvider must be assigned before the
         * factories that take them are created, because each factory captures the field's value at
         * that moment; built earlier, the factory would receive null.
         */
        public final void initialize(AppModule appModule, Application applicationParam, Boolean isDebug) {
            this.applicationProvider = InstanceFactory.create(applicationParam);
            this.contextProvider = DoubleCheck.provider(ModuleContextFactory.create(appModule, applicationProvider));
            this.enabledProvider = InstanceFactory.create(isDebug);
            this.dataStoreProvider = DoubleCheck.provider(DataStoreFactory.create(appModule, enabledProvider));
            // UserRepoFactory gets only the module, so the user repository does not depend on the
            // application or the debug flag.
            this.userRepoProvider = DoubleCheck.provider(UserRepoFactory.create(appModule));
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public UserRepository getUserRepository() {
            return userRepoProvider.get();
        }

        @Override
        public ProjectConfig getDataStore() {
            return dataStoreProvider.get();
        }
    }
}
