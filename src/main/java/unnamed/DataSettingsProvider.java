/*
 * A zero-argument Kotlin function. invoke asks the service locator for the DataComponent by its
 * Kotlin class on every call and returns that component's settings; nothing is cached.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily fetches GeneralSettings from the DataComponent held by the service locator.
 */
public final class DataSettingsProvider extends Lambda<GeneralSettings> implements Function0<GeneralSettings> {

    public static final DataSettingsProvider INSTANCE = new DataSettingsProvider();

    
    public DataSettingsProvider() {
        // The 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final GeneralSettings invoke() {
        return ((DataComponent) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getSettings();
    }

}
