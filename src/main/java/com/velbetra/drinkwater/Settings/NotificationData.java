/*
 * Reads and writes water-reminder settings in the default SharedPreferences and computes when the
 * next reminder is due and whether it may fire. The constructor calls updateTime, which converts
 * the stored "HH:mm" start and finish times into absolute millisecond times on the current date.
 * isCorrectTime and the interval methods use those cached times. isNewDayComing compares the
 * current day with markers stored by setLastDay and setLastDate. canNotify chains new-day
 * detection, the pending interval, user-set reminders, the daily goal and a pace ratio to decide
 * whether to notify.
 */
package com.velbetra.drinkwater.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velbetra.drinkwater.Model.Water;
import com.velbetra.drinkwater.R;

import java.io.Serializable;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NotificationData implements Serializable {
	private static String LOG_TAG = "NOTIFICATION_DATA";

	/**
	 * MILLISECONDS_IN_DAY is 86,400,000, the same number written literally in getNextDay and
	 * getPreviousDay.
	 */
	public final static long MILLISECONDS_IN_MINUTE = 60 * 1000;
	public final static long MILLISECONDS_IN_DAY = MILLISECONDS_IN_MINUTE * 60 * 24;
	/**
	 * OZ converts millilitres to fluid ounces (2000 ml gives 67.628), and LB is the
	 * kilogram-to-pound factor.
	 */
	public static final float OZ = 0.033814f;
	public static final float LB = 2.205f;

    /**
     * This floor on the elapsed fraction of the day keeps the pace ratio in calculateGydro from
     * growing huge just after the day starts.
     */
    private static final float MIN_RELATIVE_DAY_TIME = 0.25f;

	/**
	 * These are absolute epoch milliseconds set by updateTime, with finish never before start.
	 * They stay fixed until updateTime runs again.
	 */
	private long m_startedTime;
	private long m_finishedTime;

	protected SharedPreferences m_sharedPreferences;

	/**
	 * Each overload commits its own edit synchronously, so two calls make two separate writes.
	 */
	protected void setValue(String key, String value) {
		m_sharedPreferences.edit().putString(key, value).commit();
	}

	protected void setValue(String key, boolean value) {
		m_sharedPreferences.edit().putBoolean(key, value).commit();
	}

	protected void setValue(String key, int value) {
		m_sharedPreferences.edit().putInt(key, value).commit();
	}

	protected void setValue(String key, long value) {
		m_sharedPreferences.edit().putLong(key, value).commit();
	}

	protected String getValue(String key, String defaultValue) {
		return m_sharedPreferences.getString(key, defaultValue);
	}

	protected boolean getValue(String key, boolean defaultValue) {
		return m_sharedPreferences.getBoolean(key, defaultValue);
	}

	protected long getValue(String key, long defaultValue) {
		return m_sharedPreferences.getLong(key, defaultValue);
	}

	protected int getValue(String key, int defaultValue) {
		return m_sharedPreferences.getInt(key, defaultValue);
	}

	@SuppressWarnings("deprecation")
	private static long getAbsoluteTime(Date localTime) {
		Calendar calendarStarted = Calendar.getInstance();
		calendarStarted.set(Calendar.HOUR_OF_DAY, localTime.getHours());
		calendarStarted.set(Calendar.MINUTE, localTime.getMinutes());
		return calendarStarted.getTimeInMillis();
	}

	public static long getNextDay(long time) {
		// This adds exactly 24 hours and ignores daylight-saving shifts.
		return time + 86400000;
	}

	public static long getPreviousDay(long time) {
		return time - 86400000;
	}

	public static Date getTimeFromString(String timeString) {
		// The result lies on 1 January 1970 in the default time zone. A string that fails to parse
		// yields null, so callers that read hours from the result need a parseable value.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		Date data = null;
		try {
			data = format.parse(timeString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return data;
	}

	@SuppressWarnings("deprecation")
	public static String getTimeString(int hours, int minutes, boolean is12HoursTimeFormat) {
		SimpleDateFormat format;
		if(is12HoursTimeFormat) {
			format = new SimpleDateFormat("hh:mm");
		} else {
			format = new SimpleDateFormat("HH:mm");
		}
		return format.format(new Date(0, 0, 0, hours, minutes));
	}

	@SuppressWarnings("deprecation")
	public static String getTimePostfix(boolean is12HoursTimeFormat, String timeSettings, String convertedTime) {
		String timePostfix = "";
		if(is12HoursTimeFormat) {
			Date time = getTimeFromString(timeSettings);
			if (time != null) {
				timePostfix = time.getHours() < 12 ? "AM" : "PM";
			} else if(timeSettings.equals(convertedTime)) {
				timePostfix = "AM";
			} else {
				timePostfix = "PM";
			}
		}
		return timePostfix;
	}

	/**
	 * "13:05" becomes "01:05 PM" in 12-hour mode, and "13:05 " with a trailing space in 24-hour
	 * mode because the postfix is empty.
	 */
	public static String getConvertedTimeString(String timeSettings, boolean is12HoursTimeFormat) {
		Date data = getTimeFromString(timeSettings);
		String convertedTime = getTimeString(data.getHours(), data.getMinutes(), is12HoursTimeFormat);
		String timePostfix = getTimePostfix(is12HoursTimeFormat, timeSettings, convertedTime);
		return String.format("%s %s", convertedTime, timePostfix);
	}

	// used to check the last day when user uses the app in order to ignore too late notifications.
	private int getLastDate() {
		// -1 means no date has been stored yet.
		return getValue("lastDate", -1);
	}

	public void setLastDate() {
		setValue("lastDate", getCurrentDate());
	}

	/**
	 * Counts whole days since the epoch in UTC rather than local days, because it simply divides
	 * milliseconds.
	 */
	private int getCurrentDate() {
		return (int) (System.currentTimeMillis() / MILLISECONDS_IN_DAY);
	}

	/**
	 * True when the stored date is two or more day numbers away from today, in either direction.
	 */
	private boolean isLastCheckCurrentDayWasTooLate() {
		return Math.abs(getCurrentDate() - getLastDate()) > 1;
	}

	public int getLastDay() {
		// This is a day of the year (1–366) stored by setLastDay, or -1 when unset.
		return getValue("lastDay", -1);
	}

	public void setLastDay() {
		// The current window is saved with the day, so later checks compare against the window in
		// effect on that day.
		setValue("lastDay", getCurrentDay());
        setValue("lastStartedTime", getStartedTime());
        setValue("lastFinishedTime", getFinishedTime());
	}

    private long getLastStartedTime() {
        return getValue("lastStartedTime", -1L);
    }

	private long getLastFinishedTime() {
		return getValue("lastFinishedTime", -1L);
	}

    /**
     * Local day of the year. It wraps at New Year, so it is only ever compared for inequality.
     */
    public int getCurrentDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_YEAR);
	}

    /**
     * True when the start and finish fall on the same calendar day, that is, when the window does
     * not cross midnight.
     */
    private boolean isOneDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartedTime());
        int startedDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(getFinishedTime());
        int finishedDay = calendar.get(Calendar.DAY_OF_YEAR);
        return startedDay == finishedDay;
    }

    public boolean isNewDayComing() {
        // Missing markers are filled first, so the first call compares against the current values.
        // This method never stores a new day itself; setLastDay and setLastDate do that.
        if(getLastDay() == -1 || getLastFinishedTime() == -1) {
			setLastDay();
		}
		if(getLastDate() == -1) {
			setLastDate();
		}

		if(!isLastCheckCurrentDayWasTooLate()) {
			if(getLastDay() != getCurrentDay()) {
				if (isCorrectTime()) {
					// A window that crosses midnight only starts a new day once the previous
					// window's stored finish has passed.
					if (isOneDay() || System.currentTimeMillis() > getLastFinishedTime()) {
						return true;
					}
				} else {
					// interval between the started and finished times of the day
					long realInterval = m_finishedTime - m_startedTime;
					// the new day is coming once less than half of the sleep time is left
					if (calculateSleepInterval() < (MILLISECONDS_IN_DAY - realInterval) / 2) {
						return true;
					}
				}
			}
			return false;
		}
        // Returning true here means a long absence always counts as a new day.
        return true;
    }

	@SuppressWarnings("deprecation")
	public boolean isCorrectTime() {
		final long now = System.currentTimeMillis();

		boolean isInside = now >= getStartedTime() && now <= getFinishedTime();
		long nextDay = getNextDay(now);
		boolean isInsideNextDay = nextDay >= getStartedTime() && nextDay <= getFinishedTime();
		long previousDay = getPreviousDay(now);
		boolean isInsidePreviousDay = previousDay >= getStartedTime() && previousDay <= getFinishedTime();

		// is time between start and finish
		// or now > start && now < finish where now is calculated for the next day
		// or now > start && now < finish where now is calculated for the previous day
		boolean result = isInside || isInsideNextDay || isInsidePreviousDay;
		return result;
	}

	// calculates how many milliseconds are left until the next start time
	public long calculateSleepInterval() {
		long now = System.currentTimeMillis();
		// If now equals the start exactly, the result is 0. At 23:30 with an 08:00 start, the
		// result is 8.5 hours.
		long interval = getStartedTime();
		// check if the starting time is already passed and then calculated relative to the next day
		if (now > interval) {
			interval = getNextDay(interval);
		}
		interval -= now;
		return interval;
	}

    public long calculateUserInterval() {
        final long now = System.currentTimeMillis();
        // The result is negative once the stored time has passed, and far negative when the key is
        // unset (-1).
        long interval = getUserNotificationTime() - now;
        return interval;
    }

	public long calculateNotificationInterval(long lastRecordTimeTime) {
		// The interval counts from the later of the last record and the last notification. With a
		// 60-minute frequency and the last event 45 minutes ago the result is 15 minutes, and it
		// turns negative once overdue.
		long lastEventTime = Math.max(lastRecordTimeTime, getLastNotificationTime());
		final long timeFromLastEvent = System.currentTimeMillis() - lastEventTime;
		final long result = getInterval() - timeFromLastEvent;
		return result;
	}

    /**
     * A user-set reminder takes precedence. Next comes the frequency timer when inside the window
     * with a positive frequency, and otherwise the wait until the next start.
     */
    public long calculateInterval(long lastRecordTimeTime) {
        long result;
	    result = calculateSleepInterval();
        if(isUserNotification()) {
            result = calculateUserInterval();
        } else if(isCorrectTime() && getInterval() > 0) {
            result = calculateNotificationInterval(lastRecordTimeTime);
        }
        return result;
    }

	/**
	 * Uses the same precedence as calculateInterval but returns the full frequency interval,
	 * ignoring time already elapsed.
	 */
	public long forceCalculateInterval() {
		long result;
		result = calculateSleepInterval();
		if(isUserNotification()) {
			result = calculateUserInterval();
		} else if(isCorrectTime() && getInterval() > 0) {
			result = getInterval();
		}
		return result;
	}

	public boolean isDailyGoalReached(int level) {
		// The goal includes the active-day addition and the unit conversion from getDailyGoal.
		return level >= getDailyGoal();
	}

	/**
	 * Returns 1 outside the window. Inside, it divides the time since the stored lastStartedTime
	 * by the window length and floors the result at 0.25. With a 08:00–23:00 window at 14:00 that
	 * is 6/15 = 0.4, and a zero-length window leaves 0.25.
	 */
	public float calculateRelativeDayTime() {
		float result;
		if (!isCorrectTime()) {
            result = 1;
        } else {
            final long now = System.currentTimeMillis();
            result = MIN_RELATIVE_DAY_TIME;
            if(getFinishedTime() - getStartedTime() != 0) {
                // Calculate total passed day time
                result = (now - getLastStartedTime()) * 1f / (getFinishedTime() - getStartedTime());
            }

            // the relative day time never goes below the minimum
            if(result < MIN_RELATIVE_DAY_TIME) {
                result = MIN_RELATIVE_DAY_TIME;
            }
        }
		return result;
	}

	/**
	 * The ratio is the fraction of water drunk over the fraction of the day elapsed, capped at
	 * 1.5, and it is fixed at 1.5 when the goal is met. Drinking 0.3 of the goal at 0.4 of the day
	 * gives 0.75. The 0.5 floor applies only early in the day or when a new day is coming.
	 */
	public float calculateGydro(float relativeWaterLevel, int level) {
		float factor = 1.5f;
		if (!isDailyGoalReached(level)) {
			float relativeDayTime = calculateRelativeDayTime();
			factor = relativeWaterLevel / relativeDayTime;
			if ((relativeDayTime <= MIN_RELATIVE_DAY_TIME || isNewDayComing()) && factor < 0.5f) {
				factor = 0.5f;
			}
			factor = Math.min(factor, 1.5f);
		}
		return factor;
	}

    public boolean canNotifyIfBeingLate() {
        return getValue("notifyIfBeingLate", false);
    }

    public boolean isRelativeGoalReached(float relativeWaterLevel) {
        boolean gydroGoalReached = false;
        // Passing level 0 means the goal shortcut in calculateGydro only applies when the daily
        // goal is zero or less.
        float gydro = calculateGydro(relativeWaterLevel, 0);
        gydroGoalReached = gydro >= 1;
        // True only when intake keeps pace with the day (ratio of at least 1) and the
        // "notifyIfBeingLate" setting is on.
        return gydroGoalReached && canNotifyIfBeingLate();
    }

    /**
     * Checks run in order. A new day inside the window notifies regardless of the interval, and a
     * pending interval blocks. A user reminder then fires, while a disabled frequency or being
     * outside the window blocks. Otherwise it notifies unless the goal is met or intake is on
     * pace.
     */
    public boolean canNotify(Water water, long interval) {
        final boolean dailyGoalReached;
        final boolean gydroGoalReached;
        if(isNewDayComing() && isCorrectTime()) {
            return true;
        }
        if (interval > 0)
            return false;
        if (isUserNotification()) {
            return true;
        }
        if (getInterval() <= 0 || !isCorrectTime()) {
            return false;
        }
        // The relative level uses the goal from PreferencesHelper, while the reached check below
        // uses this class's getDailyGoal.
        final int goal = PreferencesHelper.instance().getDailyGoal();
        float relativeWaterLevel = water.getRelativeLevel(goal);
        dailyGoalReached = isDailyGoalReached(water.getLevel());
        gydroGoalReached = !dailyGoalReached && isRelativeGoalReached(relativeWaterLevel);
        return !dailyGoalReached && !gydroGoalReached;
    }

	public boolean isNotificationsEnabled() {
		return getValue("notificationsEnabled", true);
	}

	public boolean isVibrateEnabled() {
		return getValue("vibrate", false);
	}

	public boolean isActiveDay() {
		return  getValue("isActiveDay", false);
	}

	public void setActiveDay(boolean value) {
		setValue("isActiveDay", value);
	}

    public long getStartedTime() {
        return m_startedTime;
    }

    public long getFinishedTime() {
        return m_finishedTime;
    }

	/**
	 * The frequency is stored as a string of minutes, so the default "60" gives 3,600,000 ms.
	 * Integer.parseInt throws on non-numeric text, and a value of 0 or less turns off frequency
	 * reminders in the interval and canNotify checks.
	 */
	public long getInterval() {
		final String frequencyKey = "notificationsFrequency";
		final String defaultValue = "60";
		final String intervalString = getValue(frequencyKey, defaultValue);
		final long minutes = Integer.parseInt(intervalString);
		long interval = minutes * MILLISECONDS_IN_MINUTE;
		return interval;
	}

    public long getUserNotificationTime() {
        long result = getValue("userNotificationTime", -1L);
        return result;
    }

	/**
	 * True when the stored time lies in the future, for example after the clock moved back.
	 */
	public boolean isLastNotificationTimeIncorrect() {
		long now = System.currentTimeMillis();
		long lastTime = getValue("lastNotificationTime", -1L);
		return lastTime > now;
	}

	/**
	 * Future values are clamped to now, so the elapsed time in calculateNotificationInterval is
	 * never negative.
	 */
	private long getLastNotificationTime() {
		long now = System.currentTimeMillis();
		long lastTime = getValue("lastNotificationTime", -1L);
		if(lastTime >= now) {
			lastTime = now;
		}
		return lastTime;
	}

	public void setLastNotificationTime(long time) {
		setValue("lastNotificationTime", time);
	}

    public boolean isUserNotification() {
        return getValue("isUserNotification", false);
    }

    public void disableUserNotification() {
        setValue("isUserNotification", false);
    }

	/**
	 * Parse failures leave that part at 0. In ounces the defaults give round(2000 × 0.033814) = 68
	 * plus round(400 × 0.033814) = 14, so 82 on an active day.
	 */
	public int getDailyGoal() {
		final int liquidUnitId = getLiquidUnit();
		int result = 0;
		try {
			String s1 = getLiquidValue(liquidUnitId, "dailyGoalSettings", "2000");
			result = Integer.parseInt(s1);
		} catch (Exception e) {
		}
		if(isActiveDay()) {
			try {
				String s2 = getLiquidValue(liquidUnitId,
						"activeDaySettings", "400");
				result += Integer.parseInt(s2);
			} catch (Exception e) {
				result += 0;
			}
		}
		return result;
	}

	public void setDailyGoalSettings(long value) {
		// The value is stored as a string because getLiquidValue reads it with the String getter.
		setValue("dailyGoalSettings", String.valueOf(value));
	}

    public String getSoundName() {
		return getValue("notificationsRingtone",
				"content://settings/system/notification_sound");
	}

	/**
	 * Uses the same mapping as Water.getLiquidId: stored 0 means millilitres and anything else
	 * means ounces.
	 */
	public int getLiquidUnit() {
		final int defaultUnitID = 0;
		int liquidUnit = getValue("liquidUnit", defaultUnitID);
		if (liquidUnit == defaultUnitID) {
			liquidUnit = R.id.mlUnit;
		} else {
			liquidUnit = R.id.ozUnit;
		}
		return liquidUnit;
	}

	/**
	 * An empty value becomes "0". For ounces the stored number is treated as millilitres and
	 * rounded after conversion, and Float.parseFloat throws on non-numeric text, which
	 * getDailyGoal catches.
	 */
	public String getLiquidValue(int unit, String key, String defaultValue) {
		String value = getValue(key, defaultValue);
        if (value.isEmpty()) {
            value = "0";
        } else if(unit != R.id.mlUnit) {
			final float val = Float.parseFloat(value);
			value = String.valueOf(Math.round(val * OZ));
		}
        return value;
	}

	public static int getLiquidNameId(int unit) {
		return unit == R.id.mlUnit ? R.string.ml : R.string.oz;
	}

	public int getLiquidNameId() {
		return getLiquidNameId(getLiquidUnit());
	}

	/**
	 * A finish earlier than the start, such as 22:00–06:00, is moved to the next day. The cached
	 * times only change when this runs, so it must be called again after a settings change or a
	 * date change.
	 */
	public void updateTime() {
		final String defaultStartedTimeString = "08:00";
		final String defaultFinishedTimeString = "23:00";

		final String startedTimeString = getValue("dayStartedTime", defaultStartedTimeString);
		final String finishedTimeString = getValue("dayFinishedTime", defaultFinishedTimeString);

        final Date startedTime = NotificationData.getTimeFromString(startedTimeString);
		final Date finishTime = NotificationData.getTimeFromString(finishedTimeString);

		m_startedTime = getAbsoluteTime(startedTime);
        m_finishedTime = getAbsoluteTime(finishTime);
        if (m_startedTime > m_finishedTime) {
            m_finishedTime = getNextDay(m_finishedTime);
        }
	}

	/**
	 * This resets the stored window to 08:00–23:00 but does not call updateTime, so the cached
	 * times keep their old values until it runs.
	 */
	public void timeSetter() {
		final String finishedKey = "dayFinishedTime";
		final String startedKey = "dayStartedTime";

		final String defaultStartedTimeString = "08:00";
		final String defaultFinishedTimeString = "23:00";

        setValue(finishedKey, defaultFinishedTimeString);
        setValue(startedKey, defaultStartedTimeString);
	}

	NotificationData(Context context) {
		m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		updateTime();
	}

	public String getLanguage() {
		return getValue("language", "en");
	}

	/**
	 * java.sql.Time prints only the time of day, so dates that differ between start and finish do
	 * not show.
	 */
	@Override
	public String toString() {
		String result = String
				.format("Water Service Notification Settings:\nInterval = %d\nDaily Goal = %d\nStart = %s\nFinish = %s\n",
                        getInterval(), getDailyGoal(), new Time(m_startedTime).toString(),
                        new Time(m_finishedTime).toString());
		return result;
	}
}
