/*
 * Runnable that asks a measurement service to bundle one event and passes the resulting bytes to a
 * callback. The callback gets exactly one sendBytes call on every path. It receives the bundled
 * bytes on success and null when no service is available or the remote call fails. On any other
 * error it receives whatever was bundled before the error, and the error is then rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzaw;

public final class SendEventTask2 implements Runnable {
    public final zzaw eventInfo;
    public final String eventName;
    public final zzcf callback;

    public final MeasurementServiceClient owner;
    @Override
    public final void run() {
        // Starts as null, so each failure path reports null unless bundling had already succeeded.
        byte[] data = null;
        try {
            try {
                MeasurementService service = MeasurementServiceClient.getService(this.owner);
                if (service == null) {
                    this.owner.core.getLog().errors().log("Discarding data. Failed to send event to service to bundle");
                } else {
                    data = service.bundleEvent(this.eventInfo, this.eventName);
                    // Marked active only after a successful bundle.
                    MeasurementServiceClient.markActive(this.owner);
                }
            } catch(RemoteException e) {
                this.owner.core.getLog().errors().logWithValue("Failed to send event to the service to bundle", e);
            }
        } catch(Throwable e) {
            this.owner.core.getCallbackSender().sendBytes(this.callback, data);
            throw e;
        }

        this.owner.core.getCallbackSender().sendBytes(this.callback, data);
    }

    public SendEventTask2(MeasurementServiceClient client, zzaw eventInfo, String name, zzcf cf) {
        super();
        this.owner = client;
        this.eventInfo = eventInfo;
        this.eventName = name;
        this.callback = cf;
    }
}
