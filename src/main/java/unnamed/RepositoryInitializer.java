/*
 * Lazy initializer whose invoke looks up the Repository registered in ServiceLocator each time it
 * is called and returns it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RepositoryInitializer extends Lambda<Repository> implements Function0<Repository> {
    public static final RepositoryInitializer instance = new RepositoryInitializer();

    public RepositoryInitializer() {
        super(0);
    }

    public final Repository invoke() {
        return (Repository) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(Repository.class));
    }
}
