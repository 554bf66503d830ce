package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Makes the reminder calculation's inputs: today's progress from the intake log, and the
 * reminder interval from the chosen frequency.
 */
public final class CalculatorFactory {
    /** Minutes between reminders until a frequency is chosen. */
    public static final int DEFAULT_FREQUENCY = 60;

    public final DataStore store;
    public final GeneralSettings settings;

    public CalculatorFactory(DataStore store, GeneralSettings settings) {
        this.store = store;
        this.settings = settings;
    }

    public DrinkProgress createProgress(UserSettingsStore user) {
        // Reads the level for today's day number from DayCounter.
        return new DrinkProgress(store.getLevel(DayCounter.INSTANCE.today()));
    }

    public OfferSchedule createSchedule(UserSettingsStore user) {
        // Frequency is in minutes. The default 60 gives 3,600,000 ms.
        return new OfferSchedule(TimeUnit.MINUTES.toMillis(settings.getFrequency(DEFAULT_FREQUENCY)));
    }
}
