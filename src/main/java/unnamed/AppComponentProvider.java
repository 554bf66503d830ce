/*
 * Supplies the shared AppComponent on demand: a zero-argument Kotlin function whose invoke looks
 * the component up in ServiceLocator by its Kotlin class and casts the result. OnboardingFragment
 * wraps INSTANCE in a lazy property named analytics.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AppComponentProvider extends Lambda<AppComponent> implements Function0<AppComponent> {

    public static final AppComponentProvider INSTANCE = new AppComponentProvider();

    public AppComponentProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final AppComponent invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<AppComponent> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(AppComponent.class);
        return (AppComponent) serviceLocator.get(kClassOrCreateKotlinClass);
    }

}
