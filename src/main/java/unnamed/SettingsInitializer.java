/*
 * Lazy initializer whose invoke fetches the ProviderHolder from ServiceLocator and returns its
 * provider, an AnalyticsLogger.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsInitializer extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
    public static final SettingsInitializer instance = new SettingsInitializer();

    public SettingsInitializer() {
        super(0);
    }

    public final AnalyticsLogger invoke() {
        return ((ProviderHolder) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class))).getProvider();
    }
}
