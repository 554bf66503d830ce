package unnamed;

import android.app.Activity;

/**
 * The auto-goal switch of the units page: while it is on, the daily goal is worked out from the
 * user's sex, weight and activity (CapacityCalculator) and stored as the goal.
 */
public final class UnitsPreferences {
    public final DayStats settings;
    /**
     * Null until attachView is called. Changes are still stored without a view; they are only not
     * shown.
     */
    public UnitsView view;

    public UnitsPreferences(DayStats settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        return settings.isWaterCalculatorEnabled();
    }

    public void attachView(UnitsView view) {
        this.view = view;
    }

    public boolean getCurrentState() {
        return isEnabled();
    }

    /** Shows the switch in the given state, and the goal that goes with it. */
    public void applyState(boolean enabled) {
        if (view != null) {
            view.showOptionSwitch(enabled);
            view.refreshValue();
        }
    }

    public void enable(Activity activity) {
        // The flag is stored before the goal.
        settings.setWaterCalculatorEnabled(true);
        // The goal is recomputed from sex, weight and activity each time the switch turns on.
        // disable() leaves the last computed goal in place.
        settings.setVolumeDailyGoal(CapacityCalculator.INSTANCE.calculateNorm(settings.getGender(), settings.getUserWeight(), settings.getActivityLevel()));
        applyState(true);
    }

    public void disable() {
        settings.setWaterCalculatorEnabled(false);
        applyState(false);
    }
}
