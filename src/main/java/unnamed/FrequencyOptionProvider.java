package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Gets the notification settings through the ComponentProvider resolved from the ServiceLocator.
 * The lazy delegate calls it once.
 */
public final class FrequencyOptionProvider extends Lambda<NotificationSettings> implements Function0<NotificationSettings> {
    public static final FrequencyOptionProvider INSTANCE = new FrequencyOptionProvider();

    public FrequencyOptionProvider() {
        super(0);
    }

    @Override
    public final NotificationSettings invoke() {
        return ((ComponentProvider) ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(ComponentProvider.class))).getNotificationSettings();
    }
}
