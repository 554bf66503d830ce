package unnamed;

/**
 * Lazily fetches Settings from the DataComponent held by the service locator.
 */
public final class SettingsProvider extends Lambda<Settings> implements Function0<Settings> {

    public static final SettingsProvider INSTANCE = new SettingsProvider();

    
    public SettingsProvider() {
        super(0);
    }

    @Override
    public final Settings invoke() {
        return ((DataComponent) ServiceLocator.INSTANCE.get(Reflection.getOrCreateKotlinClass(DataComponent.class))).getSettings();
    }

}
