package unnamed;

/**
 * The plant-progress screen's view of the flex norm: the three-day window of a reduced goal
 * that the user's settings keep.
 */
public final class PlantProgress {
    /** Days in a flex-norm window. */
    public static final int DAYS = 3;

    public final UserSettingsStore userSettings;

    public PlantProgress(UserSettingsStore userSettings) {
        this.userSettings = userSettings;
    }

    public boolean isActivated() {
        return userSettings.isFlexNormActive();
    }

    public void setActivated(boolean activated) {
        // Goes through setFlexNormEnabled; whether the norm then counts as active is up to the
        // settings store.
        userSettings.setFlexNormEnabled(activated);
    }

    public int getStartDate() {
        return userSettings.getFlexNormDateStart();
    }

    /** Days of the window begun so far, today included; 0 when off. */
    public int getCurrent() {
        if (!isActivated()) return 0;
        // Start day 10 and today 11 give 2; from day 12 on it stays at DAYS, 3.
        return Math.min(DAYS, DayCounter.INSTANCE.today() - getStartDate() + 1);
    }

    public int getGoal() {
        return DAYS;
    }
}
