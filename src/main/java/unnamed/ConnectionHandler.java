/*
 * Handles messages on an Android looper thread. Only message code 1 does anything: it checks Play
 * services availability and, if the error can be resolved by the user, shows the error
 * notification.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.base.zau;

@SuppressLint({"HandlerLeak"})
public final class ConnectionHandler extends zau {
    public final PlayServicesAvailability availability;
    public final Context context;

    public ConnectionHandler(PlayServicesAvailability playServicesAvailability, Context context) {
        // Uses the calling thread's looper when it has one, and otherwise falls back to the main
        // looper, so it can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = playServicesAvailability;
        // Keeps the application context rather than the context passed in, so the handler does not
        // hold on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        // Any code other than 1 returns early; the text built below goes nowhere.
        if (i != 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("Don't know how to handle this message: ");
            sb.append(i);
            return;
        }
        PlayServicesAvailability playServicesAvailability = this.availability;
        Context context = this.context;
        int isGooglePlayServicesAvailable = playServicesAvailability.isGooglePlayServicesAvailable(context);
        if (playServicesAvailability.isUserResolvableError(isGooglePlayServicesAvailable)) {
            playServicesAvailability.showErrorNotification(context, isGooglePlayServicesAvailable);
        }
    }
}
