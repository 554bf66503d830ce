/*
 * Bundles the callback, service, component name and pending intent of one session, all fixed at
 * construction. getBinder exposes the service's binder.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.IBinder;

public final class CustomTabSession {
    public final Object lock = new Object();
    public final SessionCallback callback;
    public final SessionService service;
    public final ComponentName componentName;
    public final PendingIntent pendingIntent;

    /**
     * Arguments are stored without checks. A null service makes getBinder throw when it is called.
     */
    public CustomTabSession(SessionCallback callback, SessionService service, ComponentName componentName, PendingIntent pendingIntent) {
        this.callback = callback;
        this.service = service;
        this.componentName = componentName;
        this.pendingIntent = pendingIntent;
    }

    /**
     * Asks the service on every call rather than caching the binder.
     */
    public IBinder getBinder() {
        return this.service.asBinder();
    }

    public ComponentName getComponentName() {
        return this.componentName;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }
}
