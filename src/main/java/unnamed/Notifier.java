package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Keeps the reminder notification in step with the intake log: once a drink is logged from its
 * button the reminder is answered and goes away.
 */
public final class Notifier {
    /** The id every reminder notification is shown under. */
    public static final int REMINDER_ID = 1;

    public static void update(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(REMINDER_ID);
    }
}
