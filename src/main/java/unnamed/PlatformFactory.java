/*
 * Provides Storage. Each get() resolves the Context provider, then provideStorage asks the
 * PlatformModule to create the storage and passes the result through
 * Preconditions2.checkNotNullFromProvides.
 */
package unnamed;

import android.content.Context;

public final class PlatformFactory implements Provider<Storage> {
    public final PlatformModule module;
    public final Lazy2<Context> contextProvider;

    public PlatformFactory(PlatformModule module
            , Lazy2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Storage get() {
        return provideStorage(this.module, this.contextProvider.get());
    }

    public static PlatformFactory create(PlatformModule module, Lazy2<Context> contextProvider) {
        return new PlatformFactory(module, contextProvider);
    }

    public static Storage provideStorage(PlatformModule module, Context context) {
        return Preconditions2.checkNotNullFromProvides(module.createStorage(context));
    }
}
