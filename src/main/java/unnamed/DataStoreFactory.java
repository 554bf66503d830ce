/*
 * Builds DataStore objects from three injected providers. Each get() resolves the context, clock
 * and io schedulers afresh and passes them to newInstance, so every call returns a new DataStore.
 * create and newInstance are static entry points for callers that hold providers or plain values.
 */
package unnamed;

import android.content.Context;

public final class DataStoreFactory implements Factory<DataStore> {
    public final Lazy2<Context> contextProvider;
    public final Lazy2<Scheduler> clockProvider;
    public final Lazy2<Scheduler> ioProvider;

    public DataStoreFactory(Lazy2<Context> contextProvider
            , Lazy2<Scheduler> clockProvider
            , Lazy2<Scheduler> ioProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.ioProvider = ioProvider;
    }

    @Override
    public DataStore get() {
        return newInstance(this.contextProvider.get()
                , this.clockProvider.get()
                , this.ioProvider.get());
    }

    public static DataStoreFactory create(Lazy2<Context> contextProvider
            , Lazy2<Scheduler> clockProvider
            , Lazy2<Scheduler> ioProvider) {
        return new DataStoreFactory(contextProvider, clockProvider, ioProvider);
    }

    public static DataStore newInstance(Context context
            , Scheduler clock
            , Scheduler io) {
        return new DataStore(context, clock, io);
    }
}
