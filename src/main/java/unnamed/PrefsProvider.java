/*
 * A stateless zero-argument Kotlin function shared through INSTANCE. Each invoke fetches the
 * DataComponent registered in ServiceLocator.current by its Kotlin class and returns its
 * PreferenceStore.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrefsProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final PreferenceStore invoke() {
        return ((DataComponent) ServiceLocator.current.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getPreferenceStore();
    }
}
