/*
 * Zero-argument function object that, when invoked, looks up the ProviderHolder in the service
 * locator and returns its analytics logger. The shared INSTANCE serves as the initializer for lazy
 * properties.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ModelInitializer extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {

    public static final ModelInitializer INSTANCE = new ModelInitializer();

    public ModelInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final AnalyticsLogger invoke() {
        return ((ProviderHolder) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(ProviderHolder.class))).getProvider();
    }
}
