/*
 * Immutable value object that bundles ten notification settings: three boolean flags and seven
 * longs whose units the code does not fix. Fields are public and final and are also exposed
 * through getters. equals, hashCode and toString each cover all ten fields in the same order, so
 * two instances built from identical arguments compare equal and hash alike, which lets the class
 * work as a map key or as a snapshot compared for changes.
 */
package unnamed;

public final class NotificationPrefData {
    public final  boolean isUserNotificationEnabled;
    public final boolean remindLessOften;
    public final  long startedTime;
    public final  long finishedTime;
    public final  long lastStartedTime;
    public final  long lastFinishedTime;
    public final  long interval;
    public final long userNotificationTime;
    public final long lastNotificationTime;
    public final boolean isAdvancedNotificationEnabled;

    /**
     * Arguments are stored as given with no range or ordering checks, so a finishedTime earlier
     * than startedTime, for example, is accepted.
     */
    public NotificationPrefData(boolean isUserNotificationEnabled,
                                boolean remindLessOften,
                                long startedTime,
                                long finishedTime,
                                long lastStartedTime,
                                long lastFinishedTime,
                                long interval,
                                long userNotificationTime,
                                long lastNotificationTime,
                                boolean isAdvancedNotificationEnabled) {
        this.isUserNotificationEnabled = isUserNotificationEnabled;
        this.remindLessOften =remindLessOften;
        this.startedTime = startedTime;
        this.finishedTime = finishedTime;
        this.lastStartedTime = lastStartedTime;
        this.lastFinishedTime = lastFinishedTime;
        this.interval = interval;
        this.userNotificationTime = userNotificationTime;
        this.lastNotificationTime = lastNotificationTime;
        this.isAdvancedNotificationEnabled = isAdvancedNotificationEnabled;
    }

    /**
     * These getters mirror the public fields one-to-one; remindLessOften uses a get prefix while
     * the other two flags use is.
     */
    public  long getFinishedTime(){return finishedTime;}
    public  long getInterval(){return interval;}
    public  long getLastFinishedTime(){return lastFinishedTime;}
    public  long getLastNotificationTime(){return lastNotificationTime;}
    public  long getLastStartedTime(){return lastStartedTime;}
    public  boolean getRemindLessOften(){return remindLessOften;}
    public  long getStartedTime(){return startedTime;}
    public  long getUserNotificationTime(){return userNotificationTime;}
    public  boolean isAdvancedNotificationEnabled(){return isAdvancedNotificationEnabled;}
    public  boolean isUserNotificationEnabled(){return isUserNotificationEnabled;}

    /**
     * A reference check runs first, then an instanceof test that also rejects null, then every
     * field is compared with ==. Because the class is final, no subclass can break symmetry.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPrefData)) {
            return false;
        }

        NotificationPrefData key = (NotificationPrefData) obj;
        if (isUserNotificationEnabled != key.isUserNotificationEnabled) {
            return false;
        }
        if (remindLessOften != key.remindLessOften) {
            return false;
        }
        if (startedTime != key.startedTime) {
            return false;
        }
        if (finishedTime != key.finishedTime) {
            return false;
        }
        if (lastStartedTime != key.lastStartedTime) {
            return false;
        }
        if (lastFinishedTime != key.lastFinishedTime) {
            return false;
        }
        if (interval != key.interval) {
            return false;
        }
        if (userNotificationTime != key.userNotificationTime) {
            return false;
        }
        if (lastNotificationTime != key.lastNotificationTime) {
            return false;
        }
        return isAdvancedNotificationEnabled == key.isAdvancedNotificationEnabled;
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step, taking booleans as
     * 1 or 0 and longs through Long.hashCode (high and low 32 bits XORed). Int overflow wraps
     * silently, which does no harm for hashing. Example: if only isAdvancedNotificationEnabled is
     * true and every long is zero, each earlier step stays 0 and the result is 1.
     */
    @Override
    public int hashCode() {
        int result = isUserNotificationEnabled ? 1 : 0;
        result = result * 31 + (remindLessOften ? 1 : 0);
        result = result * 31 + Long.hashCode(startedTime);
        result = result * 31 + Long.hashCode(finishedTime);
        result = result * 31 + Long.hashCode(lastStartedTime);
        result = result * 31 + Long.hashCode(lastFinishedTime);
        result = result * 31 + Long.hashCode(interval);
        result = result * 31 + Long.hashCode(userNotificationTime);
        result = result * 31 + Long.hashCode(lastNotificationTime);
        result = result * 31 + (isAdvancedNotificationEnabled ? 1 : 0);
        return result;
    }

    /**
     * Lists all ten fields as name=value pairs in declaration order.
     */
    @Override
    public String toString() {
        return "NotificationPrefData(" +
                "isUserNotificationEnabled=" +isUserNotificationEnabled + ", "+
                "remindLessOften="+remindLessOften + ", "+
        "startedTime=" + startedTime + ", " +
                "finishedTime=" + finishedTime + ", " +
                "lastStartedTime=" + lastStartedTime + ", " +
                "lastFinishedTime=" + lastFinishedTime + ", " +
                "interval=" + interval + ", " +
                "userNotificationTime=" + userNotificationTime + ", " +
                "lastNotificationTime=" + lastNotificationTime + ", " +
                 "isAdvancedNotificationEnabled=" + isAdvancedNotificationEnabled  +
                ")";
    }

    /**
     * No-argument form that sets all flags to false and all seven longs to zero, so it equals any
     * other default-built instance.
     */
    public NotificationPrefData() {
        this(false, false, 0,0,0,0,0,0,0, false);
    }
}
