package unnamed;

/**
 * Switches for the main-screen cards and the premium lock of the period settings (the
 * "application" file); each keeps its default until set.
 */
public final class FeatureFlags {
    public final Dependency storage;

    public FeatureFlags(Dependency storage) {
        this.storage = storage;
    }

    /**
     * The defaults differ: loss warning, drank-today and the period lock are on until set, and
     * both settings switches are off.
     */
    public boolean isLossWarningEnabled() {
        return storage.getBoolean("feature_loss_warning", true);
    }

    public boolean isSettingsNew() {
        return storage.getBoolean("feature_settings_new", false);
    }

    public boolean isSettingsHelperEnabled() {
        return storage.getBoolean("feature_settings_helper", false);
    }

    public boolean isDrankToday() {
        return storage.getBoolean("feature_drank_today", true);
    }

    public boolean isLockEnabled() {
        return storage.getBoolean("feature_period_lock", true);
    }
}
