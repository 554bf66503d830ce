/*
 * Zero-argument Kotlin function that, when invoked, fetches DataComponent from ServiceLocator by
 * its Kotlin class and returns that component's PreferenceStore. OnboardingFragment's profile
 * property wraps INSTANCE lazily.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ProfileProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {

    public static final ProfileProvider INSTANCE = new ProfileProvider();

    
    public ProfileProvider() {
        super(0);
    }

    @Override
    public final PreferenceStore invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<DataComponent> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(DataComponent.class);
        return ((DataComponent) serviceLocator.get(kClassOrCreateKotlinClass)).getPreferenceStore();
    }

}
