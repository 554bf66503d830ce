/*
 * Resolves two canonical class names once, during class initialization: one for a class looked up
 * by its literal name, and one for this class. Any Throwable from either lookup is caught and
 * boxed, and the literal name is used instead.
 */
package unnamed;

public final class ClassNameHolder {

    public static final String loadedClassName;

    public static final String selfClassName;

    static {
        // The slot holds either the name or a boxed failure, and exceptionOrNull tells the two
        // apart below.
        Object loaded;
        try {
            loaded = ResultBox.box(Class.forName("a9").getCanonicalName());
        } catch (final Throwable t) {
            loaded = ResultBox.box(FailureWrapper.createFailure(t));
        }
        // Fall back to the literal name when the lookup failed.
        loadedClassName = (String) (ResultBox.exceptionOrNull(loaded) != null ? "a9" : loaded);
        Object self;
        try {
            self = ResultBox.box(ClassNameHolder.class.getCanonicalName());
        } catch (final Throwable t) {
            self = ResultBox.box(FailureWrapper.createFailure(t));
        }
        selfClassName = (String) (ResultBox.exceptionOrNull(self) != null ? "w41" : self);
    }

    /**
     * Returns the given throwable unchanged.
     */
    public static final <E extends Throwable> E recover(E e) {
        return e;
    }

}
