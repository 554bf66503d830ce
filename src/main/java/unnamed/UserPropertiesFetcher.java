/*
 * Task that fetches user properties over a measurement service connection, publishes the list into
 * a shared AtomicReference, then wakes a thread waiting on that reference. It holds the
 * reference's monitor for the whole call, so a waiter synchronized on the same object sees the
 * result once notify runs. A missing connection or a RemoteException stores an empty list instead.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {

    public final MeasurementServiceClient measurementService;
    public final AtomicReference resultHolder;
    public final String origin;
    public final String name;
    public final zzq appMetadata;
    public final boolean includeInternal;

    public UserPropertiesFetcher(MeasurementServiceClient measurementService, AtomicReference resultHolder, String nullString, String origin, String name, zzq appMetadata, boolean includeInternal){
        this.measurementService = measurementService;
        this.resultHolder=resultHolder;
        this.origin=origin;
        this.name=name;
        this.appMetadata=appMetadata;
        this.includeInternal=includeInternal;
    }

    @Override
    public final void run() {
        synchronized(resultHolder) {
            try {
                try {
                    final MeasurementService connection = MeasurementServiceClient.getService(measurementService);
                    if (connection == null) {
                        measurementService.host.zzay().error()
                                .log("(legacy) Failed to get user properties; not connected to service", null, origin, name);
                        resultHolder.set(Collections.emptyList());
                        return;
                    }
                    // TextUtils.isEmpty treats null as empty, so this takes the appMetadata
                    // branch. checkNotNull throws NullPointerException if appMetadata is null, and
                    // that exception is not caught here.
                    if (TextUtils.isEmpty(null)) {
                        Preconditions.checkNotNull(appMetadata);
                        resultHolder.set(
                                connection.getUserProperties(origin, name, includeInternal, appMetadata));
                    } else {
                        resultHolder.set(
                                connection.getUserPropertiesByApp(null, origin, name, includeInternal));
                    }
                    // Runs only after a successful fetch; both failure paths skip it.
                    MeasurementServiceClient.onCallCompleted(measurementService);
                } catch (RemoteException remoteException) {
                    measurementService.host.zzay().error()
                            .log("(legacy) Failed to get user properties; remote exception",
                                    null, origin, remoteException);
                    resultHolder.set(Collections.emptyList());
                }
            } finally {
                // Placed in finally so a waiter is woken on every exit, including the early return
                // and uncaught exceptions; notify wakes one waiter.
                resultHolder.notify();
            }
        }
    }
}
