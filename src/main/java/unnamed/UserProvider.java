/*
 * Zero-argument Kotlin function that, when invoked, fetches DataComponent from ServiceLocator by
 * its Kotlin class and returns its ProgressTracker. OnboardingFragment's userHolder property wraps
 * INSTANCE, so the lookup waits for first access.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class UserProvider extends Lambda<ProgressTracker> implements Function0<ProgressTracker> {

    public static final UserProvider INSTANCE = new UserProvider();

    
    public UserProvider() {
        super(0);
    }

    @Override
    public final ProgressTracker invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<DataComponent> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(DataComponent.class);
        return ((DataComponent) serviceLocator.get(kClassOrCreateKotlinClass)).getProgressTracker();
    }

}
