package unnamed;

/**
 * The app's display and reminder settings (the "settings" file). Units, the goal and the active
 * day are the user's settings, so they are read and written there.
 */
public final class GeneralSettings {
    /**
     * Keys read from storage fall back to their default only while the key was never written, and
     * the default is not stored.
     */
    public final PreferenceStore storage;
    public final UserSettingsStore userSettings;

    public GeneralSettings(PreferenceStore storage, UserSettingsStore userSettings) {
        this.storage = storage;
        this.userSettings = userSettings;
    }

    public UnitSystem getUnitSystem() {
        return userSettings.getVolumeUnit();
    }

    public void setUnitSystem(UnitSystem unit) {
        userSettings.setVolumeUnit(unit);
    }

    /**
     * This gives the same value as getUnitSystem; both read the user's volume unit.
     */
    public UnitSystem getUnit() {
        return userSettings.getVolumeUnit();
    }

    public WeightUnit getWeightUnit() {
        return userSettings.getWeightUnit();
    }

    public void setWeightUnit(WeightUnit unit) {
        userSettings.setWeightUnit(unit);
    }

    /** Today's goal: the daily goal, plus the active-day volume, scaled on flex-norm days. */
    public Capacity getCapacity() {
        return userSettings.getRecommendedVolume();
    }

    /** The active-day switch of the main screen. */
    public boolean isEnabled() {
        return userSettings.isActiveDay();
    }

    public void setEnabled(boolean enabled) {
        userSettings.setActiveDay(enabled);
    }

    /** Whether a drink's hydration is shown against its base value. */
    public boolean getValueFormat() {
        return storage.getBoolean("hydration_base", false);
    }

    /** The share of the goal that fills a progress bar (1 = the goal). */
    public float getProgressGoal() {
        return storage.getFloat("progress_goal", 1f);
    }

    /**
     * This returns the progress goal too; there is no separate style key.
     */
    public float getStyle() {
        return getProgressGoal();
    }

    /** Capacities shown with decimals. */
    public boolean isDetailed() {
        return storage.getBoolean("detailed_units", false);
    }

    public boolean isAutostartEnabled() {
        return storage.getBoolean("autostart_enabled", false);
    }

    /** The user went to the autostart screen to flip the switch: the stored state flips too. */
    public void onAutostartChanged() {
        storage.putBoolean("autostart_enabled", !isAutostartEnabled());
    }

    /** Reminder frequency in minutes; the default is the drink source's. */
    public int getFrequency(int defaultFrequency) {
        // The default is used only while no frequency was ever stored, and it is not written back.
        return storage.getInt("notification_frequency", defaultFrequency);
    }

    public void setFrequency(int frequency) {
        storage.putInt("notification_frequency", frequency);
    }

    /** The daily goal the user set, without today's extras. */
    public Capacity getAmount() {
        return userSettings.getVolumeDailyGoal();
    }

    /** Onboarding ran to its end in this install. */
    public void markOnboardingFinished() {
        storage.putBoolean("onboarding_completed", true);
    }

    public void setValueFormat(boolean hydrationBase) {
        storage.putBoolean("hydration_base", hydrationBase);
    }

    public void setDetailed(boolean detailed) {
        storage.putBoolean("detailed_units", detailed);
    }
}
