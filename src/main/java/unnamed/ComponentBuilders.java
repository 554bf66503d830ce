/*
 * Builds the component object graph. builder() returns a Builder. Its create rejects a null
 * AppContext and constructs a ComponentImpl, which wires its providers once, in its constructor,
 * and hands out Service through them on request.
 */
package unnamed;

public final class ComponentBuilders {
    public static Component.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements Component.Builder {
        @Override
        public Component create(AppContext context) {
            Preconditions2.checkNotNull(context);
            return new ComponentImpl(context);
        }
    }

    public static final class ComponentImpl implements Component {
        public Lazy2<Repository> repoProvider;
        public Lazy2<Service> serviceProvider;
        public Lazy2<AppContext> appProvider;

        public final ComponentImpl self = this;

        /**
         * The order matters: each provider is built from the field set just before it, so
         * appProvider must exist before ModuleFactory wraps it, and repoProvider before
         * DoubleCheck wraps it.
         */
        public final void initialize(AppContext context) {
            appProvider = InstanceFactory.create(context);
            repoProvider = ModuleFactory.create(appProvider);
            serviceProvider = DoubleCheck.provider(repoProvider);
        }

        public ComponentImpl(AppContext context) {
            initialize(context);
        }

        @Override
        public Service getService() {
            return this.serviceProvider.get();
        }
    }
}
