package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Keeps the reminder notification in step with the intake log: once a drink is logged from its
 * button the reminder is answered and goes away.
 */
public final class Notifier {
    /** The id every reminder notification is shown under. */
    public static final int REMINDER_ID = 1;

    public static void update(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the reminder under REMINDER_ID is cancelled; any other notification stays.
        manager.cancel(REMINDER_ID);
    }

    /**
     * Sends a reminder to every connected watch under "/notification": the message's bytes, then
     * the title and the text, a line each. Blocks, so it runs off the main thread; a watch that
     * can't be reached is skipped.
     */
    public static void send(Context context, String title, String text, byte[] message) {
        // The payload is the message bytes, then "\n" + title + "\n" + text in UTF-8. Example:
        // message {1}, title "A" and text "B" give 01 0A 41 0A 42. A newline inside the title
        // would shift the lines the watch reads.
        byte[] lines = ("\n" + title + "\n" + text).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[message.length + lines.length];
        System.arraycopy(message, 0, data, 0, message.length);
        System.arraycopy(lines, 0, data, message.length, lines.length);
        try {
            // Tasks.await blocks, and on the main thread it throws. Any exception ends the loop,
            // and only its class name is logged.
            List<Node> nodes = Tasks.await(Wearable.getNodeClient(context).getConnectedNodes());
            for (Node node : nodes) {
                // The returned task is not awaited, so this loop does not wait for delivery to
                // each watch.
                Wearable.getMessageClient(context).sendMessage(node.getId(), "/notification", data);
            }
        } catch (Exception e) {
            Logger.logError(e.getClass().getName());
        }
    }
}
