/*
 * Singleton zero-argument factory used for the lazy tracker lookup: invoke fetches the
 * ProviderHolder from the ServiceLocator and returns its analytics logger, resolving it again on
 * each call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrackerProvider extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
    public static final TrackerProvider INSTANCE = new TrackerProvider();

    public TrackerProvider() {
        super(0);
    }

    @Override
    public final AnalyticsLogger invoke() {
        return ((ProviderHolder) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(ProviderHolder.class))).getProvider();
    }
}
