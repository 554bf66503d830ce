package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the notification settings (the reminder preferences, AppPreferences) from AppGraph.
 * The lazy delegate calls it once.
 */
public final class FrequencyOptionProvider extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    public static final FrequencyOptionProvider INSTANCE = new FrequencyOptionProvider();

    public FrequencyOptionProvider() {
        super(0);
    }

    @Override
    public final AppPreferences invoke() {
        return AppGraph.INSTANCE.getPreferences();
    }
}
