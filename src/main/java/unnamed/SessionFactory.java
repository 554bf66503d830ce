/*
 * Provides a Session on every get by calling SessionModule.provideSession with the Context,
 * AppSettings and Logger that three providers return at that moment. provide passes the module's
 * result through Preconditions2.checkNotNullFromProvides before returning it. The static create
 * and provide let callers build the factory, or a Session, without holding providers.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory implements Provider<Session> {
    public final SessionModule module;
    public final Lazy2<Context> contextProvider;
    public final Lazy2<AppSettings> settingsProvider;
    public final Lazy2<Logger> loggerProvider;

    
    public SessionFactory(SessionModule module, Lazy2<Context> contextProvider, Lazy2<AppSettings> settingsProvider, Lazy2<Logger> loggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionFactory create(SessionModule module, Lazy2<Context> contextProvider, Lazy2<AppSettings> settingsProvider, Lazy2<Logger> loggerProvider) {
        return new SessionFactory(module, contextProvider, settingsProvider, loggerProvider);
    }

    public static Session provide(SessionModule module, Context context, AppSettings settings, Logger logger) {
        return Preconditions2.checkNotNullFromProvides(module.provideSession(context, settings, logger));
    }

    @Override
    public Session get() {
        // The providers are read on every call in the order context, settings, logger, so each get
        // asks the module for a fresh Session.
        return provide(module, contextProvider.get(), settingsProvider.get(), loggerProvider.get());
    }

}
