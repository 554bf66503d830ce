/*
 * Defers one call as a Runnable: it keeps the service, the event, appId and origin, and when run
 * passes the last three, in that order, to R on the object that J returns from the service's field
 * g.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DynamiteLogTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzcf event;
    public final String appId;
    public final String origin;

    public DynamiteLogTask(AppMeasurementDynamiteService service, zzcf event, String appId, String origin) {
        this.service = service;
        this.event = event;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final void run() {
        this.service.g.J().R(this.event, this.appId, this.origin);
    }
}
