package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The reminder preferences (the "notification" file): on/off, sound, vibration, the day's period
 * and its per-weekday times, the time of the next reminder, and the coffee page last shown.
 * Units and the current day come from the user's settings and the day counter.
 */
public final class AppPreferences {
    /** Under this key the reminder scheduler keeps the time of the next reminder, -1 for none. */
    public static final String NEXT_REMINDER_TIME = "next_reminder_time";

    public final PreferenceStore storage;
    public final UserSettingsStore userSettings;

    public AppPreferences(PreferenceStore storage, UserSettingsStore userSettings) {
        this.storage = storage;
        this.userSettings = userSettings;
    }

    public String getSoundUri(String defaultUri) {
        return storage.getString("notification_sound_uri", defaultUri);
    }

    public boolean isVibrationEnabled() {
        return storage.getBoolean("notification_vibration", true);
    }

    public boolean isNotificationsEnabled() {
        return storage.getBoolean("notifications_enabled", true);
    }

    public boolean isNotificationsDisabled() {
        return !isNotificationsEnabled();
    }

    public void setNotificationsEnabled(boolean enabled) {
        storage.putBoolean("notifications_enabled", enabled);
    }

    /** True while every weekday shares the one start/finish pair. */
    public boolean isSamePeriod() {
        return !storage.getBoolean("custom_days", false);
    }

    public void setCustomDays(boolean custom) {
        storage.putBoolean("custom_days", custom);
    }

    /**
     * A time as "H:mm" under a period key ("day_started_time", "monday_start_period" ...). A
     * weekday that was never set falls back to the shared start or finish time.
     */
    public String getTime(String key) {
        String fallback = key.contains("finish") ? storage.getString("day_finished_time", "22:00")
                : storage.getString("day_started_time", "8:00");
        return storage.getString(key, fallback);
    }

    public void putTime(String key, String time) {
        storage.putString(key, time);
    }

    /** The stored time in the device's 12- or 24-hour form; an unreadable value is shown as it is. */
    public String getFormattedTime(String key, Context context) {
        String time = getTime(key);
        try {
            Date date = new SimpleDateFormat("H:mm").parse(time);
            return DateFormat.getTimeFormat(context).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    public String getTimeKey() {
        return NEXT_REMINDER_TIME;
    }

    public long getLastTime(String key) {
        return storage.getLong(key, -1L);
    }

    /** A reminder is due once its time has come and gone. */
    public boolean isDue() {
        long time = getLastTime(NEXT_REMINDER_TIME);
        return time != -1L && time <= System.currentTimeMillis();
    }

    public int getCurrentDay() {
        return DayCounter.INSTANCE.today();
    }

    public UnitSystem getUnitSystem() {
        return userSettings.getVolumeUnit();
    }

    /** Whether a reminder refresh may follow a drink that takes the day past 1.5 times its goal. */
    public boolean isAutoRefresh() {
        return storage.getBoolean("auto_refresh", true);
    }

    public int getCoffeePage() {
        return storage.getInt("coffee_page", 0);
    }

    public void setCoffeePage(int page) {
        storage.putInt("coffee_page", page);
    }
}
