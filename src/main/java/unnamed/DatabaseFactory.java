/*
 * Provides Storage by asking PlatformModule to build a database from the Context the context
 * provider supplies. This happens afresh on each get. provide passes the module's result through
 * Preconditions2.checkNotNullFromProvides before returning it.
 */
package unnamed;

import android.content.Context;

public final class DatabaseFactory implements Provider<Storage> {
    public final PlatformModule module;
    public final Lazy2<Context> contextProvider;

    
    public DatabaseFactory(PlatformModule module, Lazy2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(PlatformModule module, Lazy2<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    public static Storage provide(PlatformModule module, Context context) {
        return Preconditions2.checkNotNullFromProvides(module.provideDatabase(context));
    }

    @Override
    public Storage get() {
        // The context provider is read on every call, so each get reaches the module again.
        return provide(module, contextProvider.get());
    }

}
