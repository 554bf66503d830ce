/*
 * Runnable that sends a measurement event to the service when it runs. If the service is
 * unavailable it logs an error and discards the data. Otherwise it sends the event, or only the
 * metadata when skipEvent is set, and then calls the manager's post-send step.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

public final class SendEventTask implements Runnable {
    public final MeasurementManager owner;
    public final zzq metadata;
    public final boolean skipEvent;
    public final zzaw event;
    public final String tag;

    @Override
    public void run() {
        EventService service = MeasurementManager.getService(this.owner);
        if (service == null) {
            this.owner.host.zzay().error().log("Discarding data. Failed to send event to service");
            return;
        }
        // The metadata must be non-null before sending, or this check throws.
        Preconditions.checkNotNull(this.metadata);
        this.owner.sendEvent(service, this.skipEvent ? null : this.event, this.metadata);
        // Runs only after a successful lookup; the early return skips it.
        MeasurementManager.afterSend(this.owner);
    }

    public SendEventTask(MeasurementManager manager, boolean z, zzq metadata, boolean z2, zzaw event, String str) {
        this.owner = manager;
        this.metadata = metadata;
        this.skipEvent = z2;
        this.event = event;
        this.tag = str;
    }
}
