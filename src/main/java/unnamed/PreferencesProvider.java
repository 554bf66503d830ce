/*
 * Zero-argument Kotlin function that, when invoked, fetches OnboardingComponent from
 * ServiceLocator by its Kotlin class and returns that component's OnboardingPreferences.
 * OnboardingFragment's preferences property wraps INSTANCE lazily.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PreferencesProvider extends Lambda<OnboardingPreferences> implements Function0<OnboardingPreferences> {

    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(0);
    }

    @Override
    public final OnboardingPreferences invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<OnboardingComponent> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(OnboardingComponent.class);
        return ((OnboardingComponent) serviceLocator.get(kClassOrCreateKotlinClass)).getPreferences();
    }

}
