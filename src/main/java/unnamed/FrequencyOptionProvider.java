package unnamed;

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
