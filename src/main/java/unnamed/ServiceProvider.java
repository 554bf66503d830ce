/*
 * Zero-argument Kotlin function that, when invoked, looks up DrinkSource in ServiceLocator by its
 * Kotlin class and returns its getSource result. OnboardingFragment's config property wraps
 * INSTANCE lazily.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceProvider extends Lambda<Service> implements Function0<Service> {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    
    public ServiceProvider() {
        super(0);
    }

    @Override
    public final Service invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<DrinkSource> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(DrinkSource.class);
        return ((DrinkSource) serviceLocator.get(kClassOrCreateKotlinClass)).getSource();
    }

}
