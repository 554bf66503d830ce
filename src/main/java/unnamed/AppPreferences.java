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
        // Stored inverted as custom_days, so the default false means one shared period for all
        // weekdays.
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
        // Any key containing "finish" falls back to the shared finish time (default 22:00), every
        // other key to the shared start time (default 8:00).
        String fallback = key.contains("finish") ? storage.getString("day_finished_time", "22:00")
                : storage.getString("day_started_time", "8:00");
        // A stored value wins; the fallback applies only while this key was never written.
        return storage.getString(key, fallback);
    }

    public void putTime(String key, String time) {
        storage.putString(key, time);
    }

    /** The stored time in the device's 12- or 24-hour form; an unreadable value is shown as it is. */
    public String getFormattedTime(String key, Context context) {
        String time = getTime(key);
        try {
            // A new SimpleDateFormat per call. "H:mm" reads a 24-hour time such as "8:00" or
            // "22:00".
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
        // -1 when the key was never written.
        return storage.getLong(key, -1L);
    }

    /** A reminder is due once its time has come and gone. */
    public boolean isDue() {
        long time = getLastTime(NEXT_REMINDER_TIME);
        // -1 is never due; a time equal to now already counts as due.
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

    /** Reminders are on: the Notifications tab's switch. */
    public boolean isEnabled() {
        return isNotificationsEnabled();
    }

    /** The notification type chosen on the Notifications tab; below 0 no reminder shows. */
    public int getMode() {
        // 0 until a type is chosen.
        return storage.getInt("notification_type", 0);
    }

    public void setMode(int mode) {
        storage.putInt("notification_type", mode);
    }

    public String getSoundUri() {
        return getSoundUri(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }

    public void setSoundUri(String uri) {
        storage.putString("notification_sound_uri", uri);
    }

    public void setVibrationEnabled(boolean enabled) {
        storage.putBoolean("notification_vibration", enabled);
    }

    /** While set, the scheduler rebuilds the reminders even where it would keep them. */
    public boolean isRescheduleForced() {
        return storage.getBoolean("reschedule_forced", false);
    }

    public void setRescheduleForced(boolean forced) {
        storage.putBoolean("reschedule_forced", forced);
    }

    /** The time armed for a reminder slot (0 to 9), -1 for none. */
    public long getAlarmTime(int slot) {
        // Each slot has its own key, from alarm_time_0 to alarm_time_9.
        return storage.getLong("alarm_time_" + slot, -1L);
    }

    public void setAlarmTime(int slot, long time) {
        storage.putLong("alarm_time_" + slot, time);
    }

    /** The slot of the next reminder; its time is the next reminder time. */
    public int getNotificationIndex() {
        return storage.getInt("notification_index", 0);
    }

    public void setNotificationIndex(int index) {
        // Order matters: the index is stored first, then that slot's time is copied to
        // NEXT_REMINDER_TIME. An unarmed slot copies -1, so isDue turns false.
        storage.putInt("notification_index", index);
        storage.putLong(NEXT_REMINDER_TIME, getAlarmTime(index));
    }

    /** Reminders are off: no slot is armed and there is no next reminder. */
    public void clearAlarms() {
        // Slots 0 to 9 inclusive, the ten that getAlarmTime reads.
        for (int slot = 0; slot <= 9; slot++) {
            setAlarmTime(slot, -1L);
        }
        // Cleared after the slots, so no next reminder points at a cleared slot.
        storage.putLong(NEXT_REMINDER_TIME, -1L);
    }

    public long getLastNotifiedTime() {
        // 0 when never notified, unlike the -1 the reminder times use for none.
        return storage.getLong("last_notified_time", 0L);
    }

    public void setLastNotifiedTime(long time) {
        storage.putLong("last_notified_time", time);
    }

    public void setLastScheduleTime(long time) {
        storage.putLong("last_schedule_time", time);
    }

    /** The vessel offered first on the reminder's buttons: 0 glass, 1 cup (the vessel last logged less one). */
    public int getLastGlassIndex() {
        return storage.getInt("last_glass_index", 0);
    }

    public void setLastGlassIndex(int index) {
        storage.putInt("last_glass_index", index);
    }

    /** The drinking period of each weekday and the interval of the chosen frequency. */
    public DrinkPlan getPlan(GeneralSettings settings) {
        // Frequency is in minutes. The default 60 gives an interval of 3,600,000 ms.
        DrinkPlan plan = new DrinkPlan(java.util.concurrent.TimeUnit.MINUTES.toMillis(settings.getFrequency(CalculatorFactory.DEFAULT_FREQUENCY)));
        // Must stay in Calendar order: SUNDAY is 1, so sunday gets 1 and saturday gets 7.
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        boolean same = isSamePeriod();
        for (int i = 0; i < days.length; i++) {
            // With one shared period every weekday reads the same keys. Otherwise each weekday
            // reads its own keys, which still fall back to the shared pair through getTime.
            String start = same ? "day_started_time" : days[i] + "_start_period";
            String finish = same ? "day_finished_time" : days[i] + "_finish_period";
            plan.setPeriod(java.util.Calendar.SUNDAY + i, toMinutes(getTime(start)), toMinutes(getTime(finish)));
        }
        return plan;
    }

    /** "H:mm" as minutes of the day. */
    public static int toMinutes(String time) {
        // "8:00" gives 480 and "22:00" gives 1320. A value with no colon or with non-digits
        // throws; there is no fallback.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
