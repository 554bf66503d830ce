/*
 * Holds a service, a receiver and three arguments given at construction, then on run passes all
 * four to a call reached through the service's g field. This lets that call be posted elsewhere
 * and run later with the same values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementRunnable implements Runnable {
    public final AppMeasurementDynamiteService callback;
    public final zzcf receiver;
    public final String dispatchFlag;
    public final String eventName;
    public final boolean origin;

    @Override
    public final void run() {
        this.callback.g.J().T(this.receiver, this.dispatchFlag, this.eventName, this.origin);
    }

    public AppMeasurementRunnable(AppMeasurementDynamiteService callback, zzcf receiver, String dispatchFlag,
                                  String eventName, boolean origin) {
        this.callback = callback;
        this.receiver = receiver;
        this.dispatchFlag = dispatchFlag;
        this.eventName = eventName;
        this.origin = origin;
    }
}
