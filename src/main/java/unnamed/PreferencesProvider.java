package unnamed;

/**
 * Lazily fetches OnboardingPreferences from the OnboardingComponent in the service locator; that
 * component must be registered before first use.
 */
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
