/*
 * Supplies the app database on demand: get() takes a Context from the lazy provider and passes it
 * with the stored module to provideAppDb. provideAppDb builds the database through the module and
 * fails on a null result through the not-null check.
 */
package unnamed;

import android.content.Context;

import com.velbetra.framework.database.AppDb;

public final class AppDbProvider implements Factory<AppDb> {
    public final Lazy2<Context> contextProvider;
    public final DatabaseModule module;

    public AppDbProvider(DatabaseModule databaseModule, Lazy2<Context> lazy2) {
        this.module = databaseModule;
        this.contextProvider = lazy2;
    }

    public static AppDbProvider create(DatabaseModule databaseModule, Lazy2<Context> lazy2) {
        return new AppDbProvider(databaseModule, lazy2);
    }

    public static AppDb provideAppDb(DatabaseModule databaseModule, Context context) {
        return Preconditions2.checkNotNullFromProvides(databaseModule.build(context));
    }

    @Override
    public AppDb get() {
        // This class keeps no cached instance, so each get() call goes through module.build again.
        return provideAppDb(this.module, this.contextProvider.get());
    }
}
