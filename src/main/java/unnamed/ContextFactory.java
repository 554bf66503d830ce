/*
 * Produces a new ContextHolder on each get, wrapping whatever Context the given provider returns
 * at that moment. The static create and newInstance build the factory or a holder directly.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider<ContextHolder> {

    public final Lazy2<Context> contextProvider;

    
    public ContextFactory(Lazy2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Lazy2<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ContextHolder newInstance(Context context) {
        return new ContextHolder(context);
    }

    @Override
    public ContextHolder get() {
        return newInstance(this.contextProvider.get());
    }

}
