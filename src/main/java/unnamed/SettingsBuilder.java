package unnamed;

/**
 * Builds the component whose settings() gives the app's AppSettings, from the app's config and the primary
 * dependencies; AppComponents registers it lazily.
 */
public final class SettingsBuilder {
    public static SettingsBuilder builder() {
        return new SettingsBuilder();
    }

    /**
     * Neither config nor dependencies is read: every build gives a new, empty AppSettings.
     */
    public Built build(AppConfig config, PrimaryDependencies dependencies) {
        return new Built(new AppSettings() {
        });
    }

    public static final class Built {
        public final AppSettings settings;

        public Built(AppSettings settings) {
            this.settings = settings;
        }

        public AppSettings settings() {
            return settings;
        }
    }
}
