package unnamed;

/**
 * Abstract base that is both a context element and an interceptor. Both constructors end in the
 * same no-argument setup.
 */
public abstract class BaseHandler extends ContextElementBase implements ContextInterceptor {

    public BaseHandler() {}

    // The marker only tells this overload apart; it is ignored.
    public BaseHandler(ConstructorMarker marker) {
        this();
    }
}
