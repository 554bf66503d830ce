package unnamed;

/**
 * Builds the settings component from AppConfig and PrimaryDependencies in the registry, then
 * returns its AppSettings.
 */
public final class SettingsProvider extends Lambda<AppSettings> implements Function0<AppSettings> {

    public final ComponentRegistry registry;

    public SettingsProvider(ComponentRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final AppSettings invoke() {
        return SettingsBuilder.builder().build((AppConfig) registry.get(Reflection.b(AppConfig.class)), (PrimaryDependencies) registry.get(Reflection.b(PrimaryDependencies.class))).settings();
    }
}
