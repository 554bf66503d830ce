/*
 * Two notification-guide buttons, each tied to an action string that toString also returns.
 * Companion.findByAction maps an action back to its entry by checking every value and returns null
 * when none matches. allButtons returns a new array holding both entries on each call.
 */
package unnamed;

public enum NotificationGuideType {
    NotificationGuideButton1("user_guile.notification.button1"),
    NotificationGuideButton2("user_guile.notification.button2");

    public final String action;

    NotificationGuideType(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }

    public static NotificationGuideType[] allButtons() {
        return new NotificationGuideType[]{
                NotificationGuideButton1,
                NotificationGuideButton2,
        };
    }

    @Override
    public String toString() {
        return action;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Finds the entry with the given action, or null
         */
        public final NotificationGuideType findByAction(String requestAction) {
            // equals is called on the entry's action, so a null requestAction simply yields null.
            for (NotificationGuideType buttonType : NotificationGuideType.values()) {
                if (buttonType.getAction().equals(requestAction)) {
                    return buttonType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion();
}
